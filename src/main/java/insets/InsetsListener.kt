package insets

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

/**
 * Hands the top and bottom system bar insets to [onInsets] and lets the view apply them as usual.
 */
abstract class InsetsListener : View.OnApplyWindowInsetsListener {

    abstract fun onInsets(topInset: Int, bottomInset: Int)

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Converting with the view keeps its root-view data. systemBars covers both the status bar
        // and the navigation bar.
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.systemBars())
        onInsets(bars.top, bars.bottom)
        // The insets are returned unconsumed, so the view still applies them its default way.
        return v.onApplyWindowInsets(insets)
    }
}
