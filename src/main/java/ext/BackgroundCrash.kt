/*
 * Throws a RuntimeException on a fresh thread, leaving the calling thread running.
 */
package ext

fun throwOnBackgroundThread(message: String) = Thread { throwRuntime(message) }.start()

private fun throwRuntime(message: String) {
    throw RuntimeException(message)
}
