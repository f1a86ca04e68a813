/*
 * Collects validation errors; first() throws when the list is empty, so check hasErrors before
 * calling it.
 */
package app.api

data class CheckResult(val errors: MutableList<ErrorState> = mutableListOf()) {
    val hasErrors: Boolean get() = errors.isNotEmpty()
    val isEmpty: Boolean get() = !hasErrors
    fun first(): ErrorState = errors[0]
}
