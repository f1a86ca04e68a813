package app.player

import kotlinx.coroutines.y_2

class BooleanCompletionCallback(
    private val result: y_2<Boolean>
) : (Boolean) -> Unit {
    /**
     * Forwards the value to the wrapped result, so each call completes it with that value.
     */
    override fun invoke(value: Boolean) {
        complete(value)
    }

    fun complete(value: Boolean) {
        result.O(value)
    }
}
