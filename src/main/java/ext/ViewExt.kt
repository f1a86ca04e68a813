package ext

import android.util.TypedValue
import android.view.View
import androidx.core.view.doOnPreDraw

fun View.dpToPx(dp: Int): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(),
    resources.displayMetrics
).toInt()

/**
 * Executes the given action when the view is laid out, and also visible if [waitForVisible] is true
 */
fun <T : View> T.doWhenLaidOut(waitForVisible: Boolean = true, action: (view: T) -> Unit) {
    // Zero width and height means not yet laid out; a view with only one zero dimension runs at
    // once.
    if ((waitForVisible && visibility != View.VISIBLE) || (width == 0 && height == 0)) {
        // Checks again on the next pre-draw until visible and laid out.
        this.doOnPreDraw { doWhenLaidOut(waitForVisible, action) }
    } else {
        action(this)
    }
}
