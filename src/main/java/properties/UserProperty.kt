/*
 * Makes every user property an EventSink without adding any members.
 */
package properties

import app.telemetry.EventSink

interface UserProperty : EventSink
