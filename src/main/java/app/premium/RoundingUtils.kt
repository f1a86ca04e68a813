/*
 * Rounds to the nearest multiple, with ties going down: 7 with 5 gives 10, and 5 with 10 gives 0.
 */
package app.premium

object RoundingUtils {
    fun roundToNearestMultiple(value: Int, multiple: Int): Int {
        val remainder = value % multiple
        val lowerMultiple = value - remainder
        val upperMultiple = lowerMultiple + multiple
        return if (value - lowerMultiple > upperMultiple - value) upperMultiple else lowerMultiple
    }
}
