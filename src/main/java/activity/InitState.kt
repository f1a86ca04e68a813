/*
 * Three initialization phases, and only Initialized reports true, so Initializing counts as not
 * initialized.
 */
package activity

sealed class InitState(private val initialized: Boolean) {
    fun isInitialized(): Boolean {
        return initialized
    }

    object Uninitialized : InitState(false)
    object Initialized : InitState(true)
    object Initializing : InitState(false)
}
