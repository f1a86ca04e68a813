package app.ext2

import android.os.SystemClock

/** Milliseconds elapsed since this point in time. */
fun Long.elapsedSince() = SystemClock.elapsedRealtime() - this
