/*
 * Search tab screen. The search icon, the keyboard search action, pull to refresh and a debounced
 * text watcher all lead to searchFromInput. That method reads the field, logs an analytics event
 * and asks the view model to search. The view model is stored in the tabs_graph back-stack entry,
 * so its keyword and paging state outlive this fragment's view and are shared within that graph.
 * setupUi wires the listeners, binds the adapter to the paging flow, then puts the stored keyword
 * back into the field.
 */
package com.melmetro.logi.android.ui.tabs.search

import android.view.inputmethod.EditorInfo
import androidx.core.view.updatePadding
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.melmetro.logi.android.R
import app.binding.SearchBindingBase
import app.ext.addDebouncedTextChangedListener
import app.ext.findSpanCount
import app.ext.setOnClick
import app.ext.setTextIfChanged
import app.model.SearchUiModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchTabFragment : SearchTabFragmentBase<SearchBindingBase>(R.layout.fragment_tab_search) {
    
    override fun getScreenName(): String = "search_screen"

    /**
     * Lazy because findNavController only works once the fragment is attached to a navigation
     * host.
     */
    private val tabsGraphEntry by lazy { findNavController().getBackStackEntry(R.id.tabs_graph) }
    private val viewModel: SearchTabViewModel by createViewModelLazy(
        SearchTabViewModel::class,
        storeProducer = { tabsGraphEntry.viewModelStore },
        extrasProducer = { tabsGraphEntry.defaultViewModelCreationExtras },
        factoryProducer = { defaultViewModelProviderFactory },
    )

    private val adapter = SearchAdapter(::onItemClick)
    /**
     * Only ever goes from true to false, so only the first performSearch of this fragment instance
     * can pass a non-forced search.
     */
    private var isFirstLoad = true

    private fun bindSearchText() {
        binding.etSearch.setTextIfChanged(viewModel.getKeyword())
    }

    /**
     * Determines if this is the first load and immediately resets the flag.
     */
    private fun consumeFirstLoad(): Boolean {
        val wasFirst = isFirstLoad
        isFirstLoad = false
        return wasFirst
    }

    private fun performSearch(keyword: String) {
        val currentIsFirst = consumeFirstLoad()

        if (keyword.isNotBlank()) {
            analytics.logEvent("search_query", "user_choice" to keyword)
        } else {
            analytics.logEvent("search_query_empty")
        }

        // Forced unless this is the first search and it carries a keyword
        val immediate = !(currentIsFirst && keyword.isNotEmpty())
        // Example: a first search for "cat" passes false, so the view model drops it if its
        // keyword is already "cat". A first search with an empty string, or any later search,
        // passes true and always reloads.
        viewModel.search(keyword, immediate)
    }

    private fun searchFromInput() {
        // The debounced watcher and the refresh listener can fire after the fragment or its view
        // is gone. This guard skips reading the binding in that case.
        if (isAdded && isViewReady()) {
            performSearch(binding.etSearch.text?.toString().orEmpty())
        }
    }

    private fun updateRefreshState(isLoading: Boolean) {
        // Pull to refresh is disabled while paging reports Loading. Its own spinner is cleared on
        // every load-state change.
        binding.swipeRefresh.isEnabled = !isLoading
        binding.swipeRefresh.isRefreshing = false
    }

    private suspend fun setupAdapter() {
        binding.recyclerView.setHasFixedSize(true)
        val spanCount = binding.recyclerView.findSpanCount(170, 2)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)

        viewModel.bind(
            fragment = this,
            adapter = adapter,
            progress = binding.progressBar,
            recyclerView = binding.recyclerView,
            onLoadStateChanged = { state -> updateRefreshState(state is LoadState.Loading) },
            onApiError = { showMessage(it.resolve(requireContext()), isError = true) },
        )
    }

    private fun setupListeners() {
        binding.searchIcon.setOnClick {
            // Only the icon also requires the fragment to be resumed before it searches.
            if (isAdded && isResumed) searchFromInput()
        }

        binding.swipeRefresh.setOnRefreshListener {
            if (isAdded) searchFromInput()
        }

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchFromInput()
                // Returning true consumes the search action. Any other action returns false, so
                // the default editor handling still runs.
                true
            } else false
        }

        // The text watcher waits 750 ms after typing. The view model then adds its own 500 ms
        // delay for non-blank queries after the first load.
        binding.etSearch.addDebouncedTextChangedListener(750L) {
            searchFromInput()
        }
    }

    override suspend fun setupUi() {
        setupListeners()
        // bind in setupAdapter sets the view model's pendingInitialLoad again, so the next search
        // after this view is created skips the 500 ms delay.
        setupAdapter()
        bindSearchText()
    }

    override fun onKeyboardHeightChanged(inset: Int) {
        super.onKeyboardHeightChanged(inset)
        // Bottom padding follows the keyboard inset so the last grid rows stay above the keyboard.
        view?.updatePadding(bottom = inset)
    }

    private fun onItemClick(item: SearchUiModel) {
        // When tabContainer is null, the click is ignored.
        tabContainer?.openStoryDetails(item.id, item.isPremium)
    }
}
