/*
 * Declares a source whose listeners receive string-keyed value pairs, and which exposes an Int
 * size.
 */
package app.telemetry

interface EventSink {
    fun subscribe(listener: (Pair<String, Any?>) -> Unit)
    val size: Int
}
