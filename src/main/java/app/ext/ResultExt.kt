/*
 * Like the standard onFailure, except a CancellationException is rethrown so coroutine
 * cancellation still propagates; other failures go to block and the same Result is returned.
 */
package app.ext

import java.util.concurrent.CancellationException

inline fun <T> Result<T>.onFailure(block: (Throwable) -> Unit): Result<T> {
    val exception = exceptionOrNull()
    return if (exception == null) this
    else {
        val shouldCascade = exception is CancellationException
        if (shouldCascade) {
            // propagate down
            throw exception
        } else {
            // handle

            block(exception)

            // we don't expose error
            this
        }
    }
}
