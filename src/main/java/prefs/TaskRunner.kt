/*
 * Runs the given suspending task directly in the caller's coroutine and returns when the task
 * completes.
 */
package prefs

object TaskRunner {
    suspend fun runTask(task: suspend () -> Unit) {
        task()
    }
}
