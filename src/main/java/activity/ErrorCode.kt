/*
 * Wraps an optional integer error code: unknown, absent, or a specific number.
 */
package activity

sealed class ErrorCode(private val code: Int?) {
    object Unknown: ErrorCode(null)
    object NoCode: ErrorCode(null)
    class Code(errorCode: Int): ErrorCode(errorCode)
}
