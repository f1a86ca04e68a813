/*
 * An event whose parameters come from a nullable map. When the map is null, subscribe never calls
 * action and size is 0.
 */
package app.events

class MapEvent(
    override val name: String,
    private val parameters: Map<String, Any?>?,
) : Event {

    override fun subscribe(
        action: (Pair<String, Any?>) -> Unit,
    ) {
        if (parameters != null) {
            for ((key, value) in parameters) {
                action(key to value)
            }
        }
    }

    override val size: Int
        get() = parameters?.size ?: 0
}
