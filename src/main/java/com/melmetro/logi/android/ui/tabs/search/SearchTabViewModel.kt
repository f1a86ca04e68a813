/*
 * Holds the search keyword across the tab's fragment views and turns search requests into query
 * updates on SearchPagingContainer. Each call to search cancels a request that is still waiting,
 * so quick successive calls collapse to the latest one. bind connects an adapter to the container
 * and to its paging flow, which is created in viewModelScope.
 */
package com.melmetro.logi.android.ui.tabs.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import app.model.SearchUiModel
import app.premium.UiMessage
import com.google.android.material.progressindicator.CircularProgressIndicator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import paging.BindingPagingAdapter
import app.ext.setup

@HiltViewModel
class SearchTabViewModel @Inject constructor(
    private val pagingContainer: SearchPagingContainer,
) : ViewModel() {

    /**
     * Set before any delay, so getKeyword returns the latest request even while it is still
     * waiting. The search in init makes it an empty string at once.
     */
    private var keyword: String? = null

    /**
     * Cleared once a launched search gets past its delay check, and set again by bind.
     */
    private var pendingInitialLoad = true
    private var loadJob: Job? = null

    init {
        search()
    }

    fun getKeyword(): String? = keyword

    fun search(query: String = "", forceRefresh: Boolean = false) {
        // Same keyword without force is dropped; a new query replaces a previous one that is still
        // waiting out its delay.
        if (keyword == query && !forceRefresh) return
        // Without this, an earlier delayed query could still reach setQuery after a newer one.
        loadJob?.cancel()
        keyword = query

        loadJob = viewModelScope.launch {
            // The first load after binding and blank queries go through without waiting
            if (!pendingInitialLoad && query.isNotBlank()) {
                // Example: typing "ca" then "cat" within 500 ms cancels the "ca" job, so only
                // "cat" reaches the container.
                delay(500)
            }
            pendingInitialLoad = false

            pagingContainer.setQuery(query, forceRefresh)
        }
    }

    private fun pagingFlow(): Flow<PagingData<SearchUiModel>> = pagingContainer.getPagingFlow(viewModelScope)

    fun bind(
        fragment: Fragment,
        adapter: BindingPagingAdapter<SearchUiModel, *, *>,
        progress: CircularProgressIndicator,
        recyclerView: RecyclerView,
        onLoadStateChanged: (LoadState) -> Unit,
        onApiError: (UiMessage) -> Unit,
    ) {
        // Set again so the first search after a new view is bound runs without the delay.
        pendingInitialLoad = true
        pagingContainer.attachAdapter(adapter)
        adapter.setup(
            fragment = fragment,
            flow = pagingFlow(),
            progressBar = progress,
            recyclerView = recyclerView,
            loadStateCallback = onLoadStateChanged,
            apiErrorCallback = onApiError,
        )
    }
}
