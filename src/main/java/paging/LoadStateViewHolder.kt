/*
 * Shows the state of a paged load: the progress indicator while loading, the retry button after an
 * error, and neither otherwise. The button's listener is set once at construction, so rebinding to
 * a new state adds no listeners.
 */
package paging

import android.view.View
import androidx.paging.LoadState
import app.binding.LoadingStateBinding
import com.melmetro.logi.android.ui.common.BindingViewHolder

class LoadStateViewHolder(
    binding: LoadingStateBinding,
    retryCallback: () -> Unit
) : BindingViewHolder<LoadState, LoadingStateBinding>(binding) {

    init {
        binding.button.setOnClickListener { retryCallback() }
    }

    override fun bind(item: LoadState) {
        binding.progressIndicator.visibility = if (item is LoadState.Loading) View.VISIBLE else View.GONE
        binding.button.visibility = if (item is LoadState.Error) View.VISIBLE else View.GONE
    }
}
