/*
 * Supplies a coroutine context element that acts as an exception handler for the given key and
 * discards every exception it is handed.
 */
package app.purchases

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class IgnoringExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Just ignore even if something goes wrong
    }
}
