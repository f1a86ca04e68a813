/*
 * Converts a millisecond count to whole seconds and drops any remainder, so 1999 becomes 1.
 */
package app.ext

import java.util.concurrent.TimeUnit

fun Long.toSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(this)
