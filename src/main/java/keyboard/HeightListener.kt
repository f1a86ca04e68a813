/*
 * Callback that receives each keyboard height change, including every animation frame.
 */
package keyboard

interface HeightListener {
    fun onHeightChanged(height: Int)
}
