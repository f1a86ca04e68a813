/*
 * Writes info and error messages to the Android log only when debug mode is on. Each message is
 * tagged with the calling frame's source name and prefixed with its method name. Both log methods
 * take a stack snapshot and pick the caller frame the same way. debug starts false, so nothing is
 * logged until setDebug is given an AppUtil that reports the app as debuggable.
 */
package activity

import android.util.Log
import app.ext2.toSourceName
import app.lifecycle.AppUtil

internal object AppLogger {
    private var debug: Boolean = false

    fun logInfo(message: String, throwable: Throwable? = null) {
        if (!debug) return

        // A new Throwable records the current call stack, innermost frame first, and this logger's
        // own frame comes first.
        val elements = Throwable().stackTrace
        val element = elements.findCallerElement()
        val source = element.toSourceName()
        val method = element.methodName
        Log.i("AFT-$source", "$method: $message", throwable)
    }

    fun logError(message: String, throwable: Throwable? = null) {
        if (!debug) return

        val elements = Throwable().stackTrace
        val element = elements.findCallerElement()
        val source = element.toSourceName()
        val method = element.methodName
        Log.e("AFT-$source", "$method: $message", throwable)
    }

    private fun Array<StackTraceElement>.findCallerElement(): StackTraceElement {
        val prefix = AppLogger::class.java.simpleName
        for (i in this.indices) {
            val element = this[i]
            // Skips frames from this logger and takes the first frame whose class contains
            // "com.pelrevia.purchases".
            if ((!element.className.contains(prefix) && element.className.contains("com.pelrevia.purchases"))) {
                return element
            }
        }

        // If no frame matches, the outermost frame is used.
        return this.last()
    }

    fun setDebug(appUtil: AppUtil) {
        debug = appUtil.isDebuggable()
    }
}
