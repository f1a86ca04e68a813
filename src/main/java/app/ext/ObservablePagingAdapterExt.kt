/*
 * Connects a paging adapter to a RecyclerView. The adapter is installed behind a retry footer, and
 * on a grid layout the footer row spans every column. One coroutine passes each PagingData from
 * the flow into the adapter, while another watches load states. It reports them to
 * loadStateCallback, sends UiMessageException errors to apiErrorCallback and shows or hides the
 * spinner. It also scrolls to the top once a pass that found the list empty and incomplete is
 * followed by a settled one.
 */
package app.ext

import androidx.fragment.app.Fragment
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.premium.UiMessage
import com.pelrevia.utils.ext.launchWhenCreatedOnView
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import paging.BindingPagingAdapter
import paging.RetryLoadStateAdapter

fun <ModelType : Any> BindingPagingAdapter<ModelType, *, *>.setup(
    fragment: Fragment,
    flow: Flow<PagingData<ModelType>>,
    progressBar: CircularProgressIndicator,
    recyclerView: RecyclerView,
    loadStateCallback: (LoadState) -> Unit,
    apiErrorCallback: (UiMessage) -> Unit
) {
    val adapter = this

    recyclerView.adapter = adapter.withLoadStateFooter(
        footer = RetryLoadStateAdapter {
            // The footer's retry action reloads from the first page through refresh().
            adapter.refresh()
        }
    )

    (recyclerView.layoutManager as? GridLayoutManager)
        ?.apply {
            // Read once here, so a later change to the manager's span count is not reflected in
            // the footer's width.
            val spanCount = spanCount
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Positions past the adapter's own items belong to the footer: with 10 items and 3
                // spans, position 10 takes all 3.
                override fun getSpanSize(position: Int): Int {
                    // refresh page
                    return if (position > adapter.itemCount - 1) {
                        spanCount
                    } else {
                        1
                    }
                }
            }
        }

    fragment.launchWhenCreatedOnView {
        flow.collectLatest {
            adapter.submitData(it)
        }
    }

    fragment.launchWhenCreatedOnView {
        fun LoadState.Error.handleErrorApiMessage() {
            val error = this.error
            if (error is UiMessage.UiMessageException) {
                apiErrorCallback(error)
            }
        }

        var shouldScrollToTop = false

        loadStateFlow.collectLatest { loadState ->
            when (val refresh = loadState.refresh) {
                is LoadState.Error -> {
                    progressBar.hide()
                    loadStateCallback(refresh)
                    refresh.handleErrorApiMessage()
                    // Skips the append handling, leaving the spinner hidden after a failed
                    // refresh.
                    return@collectLatest
                }

                is LoadState.Loading -> {
                    loadStateCallback(refresh)
                }
                else -> {
                    loadStateCallback(loadState.append)
                }
            }

            when (val append = loadState.append) {
                is LoadState.Loading -> progressBar.show()
                is LoadState.Error -> {
                    progressBar.hide()
                    append.handleErrorApiMessage()
                }
                else -> {
                    // While the list is empty and more may come, the spinner stays as it is and
                    // the scroll is deferred.
                    if (adapter.itemCount == 0 && !append.endOfPaginationReached) {
                        shouldScrollToTop = true
                        return@collectLatest
                    }

                    progressBar.hide()
                    if (shouldScrollToTop) {
                        // Posted, so the scroll runs later on the view's queue rather than inside
                        // the collector.
                        recyclerView.post { recyclerView.scrollToTop() }
                        shouldScrollToTop = false
                    }
                }
            }
        }
    }
}

private fun RecyclerView.scrollToTop() {
    scrollToPosition(0)
}
