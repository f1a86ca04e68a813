/*
 * An EventSink that also carries a name.
 */
package app.events

import app.telemetry.EventSink

interface Event : EventSink {
    val name: String
}
