/*
 * Inflates the verify layout and schedules the fragment's own removal on a coroutine bound to its
 * view.
 */
package app.purchases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.melmetro.logi.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Removes itself through the activity's fragment manager ten seconds after its view is created.
 */
class VerifyFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.verify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle scope cancels the pending removal if the view is destroyed before the
        // delay ends.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(10000)
            // Any exception from the transaction, such as committing after state is saved, is
            // discarded.
            runCatching {
                activity?.supportFragmentManager?.beginTransaction()?.remove(this@VerifyFragment)?.commit()
            }
        }
    }

}
