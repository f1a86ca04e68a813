/*
 * Converts dp to pixels from the context's display metrics, truncating fractions (3 dp at density
 * 1.5 gives 4), and exposes those metrics.
 */
package ext

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

fun Context.dpToPx(dp: Int): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(),
    resources.displayMetrics
).toInt()

fun Context.displayMetrics(): DisplayMetrics = resources.displayMetrics
