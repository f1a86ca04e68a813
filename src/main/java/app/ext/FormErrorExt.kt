/*
 * Puts each error's resolved message onto the TextField its target view id names in the fragment's
 * view.
 */
package app.ext

import android.view.View
import androidx.fragment.app.Fragment
import app.api.CheckResult
import app.api.ErrorState
import com.melmetro.logi.android.ui.common.TextField

fun ErrorState.showFieldError(fragment: Fragment) {
    val view = fragment.view ?: return
    // Views that are missing or are not a TextField are skipped silently.
    val field = view.findViewById<View>(targetViewId) as? TextField
    field?.error = message.resolve(view.context)
}

fun CheckResult.showFieldErrors(fragment: Fragment) {
    for (error in errors) error.showFieldError(fragment)
}
