package activity.contract

import android.content.Context
import android.content.Intent

/**
 * Contract for setting input/output for an activity result.
 *
 * @param I Type of input value.
 * @param O Type of output value.
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Create an intent that can be used to start an [Activity] for result.
     *
     * @param context Context
     * @param input An input value
     * @return an intent that can be used to start an [Activity] for result
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Parse the activity result to output value.
     *
     * @param resultCode the integer result code returned by the [Activity] that finished.
     * @param intent an intent returned by the [Activity] that finished.
     * @return parsed output value
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Retrieve a synchronous result for the contract without launching the activity.
     *
     * @param context Context
     * @param input An input value
     * @return A [SynchronousResult] holding the result of the contract,
     * if the task can be completed without starting the activity. [null] otherwise.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? {
        // Default for contracts that always need to launch the activity; a non-null result lets
        // the caller skip the launch entirely.
        return null
    }

    /**
     * A container of synchronously retrievable result.
     *
     * A contract should wrap its result inside this class when returning from
     * [.getSynchronousResult].
     *
     * @param T the type of result.
     * @property value typed value from this result
     */
    class SynchronousResult<T>(
        private val value: T
    ) {

        /**
         * Returns the value of this [SynchronousResult].
         *
         * @return value of this result.
         */
        fun getValue(): T {
            // The value may itself be null when T is nullable, so a null SynchronousResult and a
            // null value mean different things.
            return value
        }
    }

}
