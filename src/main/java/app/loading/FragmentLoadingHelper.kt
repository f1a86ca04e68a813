/*
 * Launches LoadingHelper's navigation blocks through the fragment's launchWhenCreatedOnView,
 * handing each block the NavController found from that fragment.
 */
package app.loading

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.pelrevia.utils.ext.launchWhenCreatedOnView

class FragmentLoadingHelper internal constructor(private val fragment: Fragment) : LoadingHelper() {
    override fun launchInScope(block: suspend (NavController) -> Unit) {
        fragment.launchWhenCreatedOnView {
            block(fragment.findNavController())
        }
    }
}
