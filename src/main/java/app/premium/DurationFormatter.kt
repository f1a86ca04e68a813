/*
 * Turns a millisecond count into clock text; for example, 3,723,000 ms is 1 hour, 2 minutes and 3
 * seconds, giving "1:02:03", while 203,000 ms gives "03:23".
 */
package app.premium

import java.util.concurrent.TimeUnit

object DurationFormatter {

    //Formats duration like 03:23 or 1:23:34
    fun formatDuration(durationMillis: Long): String {
        // Zero and negative durations both show as zero.
        if (durationMillis <= 0) return "00:00"

        val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis - TimeUnit.HOURS.toMillis(hours))
        // Leftover milliseconds are truncated, not rounded.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes))

        return if (hours > 0) {
            "%d:%02d:%02d".format(hours, minutes, seconds)
        } else {
            "%02d:%02d".format(minutes, seconds)
        }
    }
}
