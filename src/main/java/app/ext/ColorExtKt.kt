/*
 * Replaces a packed color's alpha with a 0..1 fraction scaled to 0..255 and truncated, so 0.5
 * gives 127.
 */
package app.ext

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange

fun @receiver:ColorInt Int.withAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
    return Color.argb(
        (alpha * 255).toInt(),
        Color.red(this),
        Color.green(this),
        Color.blue(this)
    )
}
