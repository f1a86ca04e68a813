package app.premium

import android.util.Log

/**
 * Logging utility; errors are logged only while [DEBUG] is enabled.
 */
object Logger {
    // Logging happens only when this is true
    private val DEBUG: Boolean = false

    /**
     * Check if debug logging is enabled
     */
    fun isDebugEnabled(): Boolean = DEBUG

    /**
     * Log error messages when [DEBUG] is enabled.
     */
    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        if (DEBUG) {
            Log.e(tag, message, throwable)
        }
    }

    /**
     * Warnings are not logged; this call has no effect.
     */
    fun logWarning(tag: String, message: String, throwable: Throwable? = null) {
    }
}
