/*
 * Clamping, main-thread check and nullable-primitive defaults.
 */
package app.ext

import android.os.Looper

/**
 * minOf runs first, so when start exceeds end the result is start: clamp(5f, 10f, 0f) gives 10f.
 */
fun clamp(value: Float, start: Float, end: Float): Float = maxOf(start, minOf(value, end))

fun clamp(value: Long, start: Long, end: Long): Long = maxOf(start, minOf(value, end))

val isMainThread: Boolean
    get() = Looper.myLooper() == Looper.getMainLooper()

///////////////////////////////////////////////////////////////////////////
// ELVIS / NULLABLE
///////////////////////////////////////////////////////////////////////////

fun Int?.intOrDefault(defaultValue: Int = 0): Int {
    return this ?: defaultValue
}

fun Long?.longOrDefault(defaultValue: Long): Long {
    return this ?: defaultValue
}

fun Boolean?.booleanOrDefault(defaultValue: Boolean = false): Boolean {
    return this ?: defaultValue
}
