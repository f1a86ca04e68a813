/*
 * Status of an operation: loading, idle, success, or failure carrying a text message.
 */
package activity

sealed class ResultMessage {
    object Loading : ResultMessage()
    object Idle : ResultMessage()
    object Success : ResultMessage()
    class Failure(private val message: String) : ResultMessage()
}
