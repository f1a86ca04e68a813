/*
 * Bridges a Boolean callback to a coroutine: each invoke completes the wrapped deferred, and only
 * the first completion takes effect.
 */
package app.player

import kotlinx.coroutines.CompletableDeferred

class BooleanCompletionCallback(
    private val result: CompletableDeferred<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        complete(value)
    }

    fun complete(value: Boolean) {
        result.complete(value)
    }
}
