/*
 * An event built from vararg pairs. subscribe passes each non-null pair to action, in argument
 * order.
 */
package app.events

class VarargEvent(
    override val name: String,
    vararg parameters: Pair<String, Any?>?,
) : Event {

    private val parameters = parameters

    override fun subscribe(
        action: (Pair<String, Any?>) -> Unit,
    ) {
        for (parameter in parameters) {
            if (parameter != null) {
                action(parameter)
            }
        }
    }

    /**
     * size is the length of the vararg array, counting null entries. For example, ("a" to 1, null)
     * gives size 2 but only one action call.
     */
    override val size: Int
        get() = parameters.size
}
