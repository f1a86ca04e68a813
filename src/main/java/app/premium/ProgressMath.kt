/*
 * Maps a value onto its position between two bounds as a fraction, and maps a fraction back to a
 * value. Results are not clamped, so values outside the bounds give fractions below 0 or above 1.
 */
package app.premium

/**
 * Shared progress/interpolation helpers.
 */
object ProgressMath {
    fun fraction(value: Double, start: Double, end: Double): Float {
        val total = end - start
        // Equal bounds would divide by zero, so the fraction is 0 instead.
        if (total == 0.0) return 0f
        return ((value - start).toFloat() / total.toFloat())
    }

    fun fraction(value: Float, start: Float, end: Float): Float {
        return fraction(value.toDouble(), start.toDouble(), end.toDouble())
    }

    fun fraction(value: Long, start: Long, end: Long): Float {
        val total = end - start
        if (total == 0L) return 0f
        return ((value - start).toFloat() / total.toFloat())
    }

    fun sliderFraction(sliderValue: Float): Float {
        // Example: 125 gives 0.25.
        return fraction(sliderValue, 0f, 500f)
    }

    fun interpolate(percent: Float, start: Long, end: Long): Long {
        return (start + ((end - start) * percent)).toLong()
    }
}
