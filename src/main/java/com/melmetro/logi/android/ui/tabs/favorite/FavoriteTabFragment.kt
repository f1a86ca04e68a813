/*
 * Shows the favorites list in a RecyclerView and mirrors the load state held by
 * FavoriteTabViewModel. setupUi attaches the adapter and pull-to-refresh, asks for a load, then
 * observes favorites. A loading result clears the list and shows the progress bar, a success
 * submits the list, and an error shows a message. Swipe refresh goes through the ViewModel, which
 * refuses while a load runs, and item clicks hand the story id and premium flag to the tab
 * container.
 */
package com.melmetro.logi.android.ui.tabs.favorite

import androidx.navigation.navGraphViewModels
import app.binding.RecyclerScreenBinding
import com.melmetro.logi.android.R
import app.model.SearchUiModel
import com.melmetro.logi.android.ui.tabs.TabContainerFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ext.observeLiveData

@AndroidEntryPoint
class  FavoriteTabFragment : FavoriteTabBaseFragment<RecyclerScreenBinding>(R.layout.fragment_tab_favorite) {

    // Shared with the other tabs through the tabs navigation graph.
    private val viewModel: FavoriteTabViewModel by navGraphViewModels(R.id.tabs_graph) {
        defaultViewModelProviderFactory
    }

    private val adapter: FavoritesAdapter = FavoritesAdapter(::onItemClick)

    override fun onDestroyView() {
        // The adapter field lives as long as the fragment, while the view is recreated, so it is
        // detached here to stop it staying attached to the destroyed RecyclerView.
        requireBinding().recyclerView.adapter = null
        super.onDestroyView()
    }

    override suspend fun setupUi() {
        setupRecyclerView()
        setupRefresh()
        // The ViewModel already starts a load in init, so this call returns false and does nothing
        // while that load is active; the return value is ignored.
        loadFavorites()
        observeFavorites()
    }

    override fun getScreenName() = "favorites_screen"

    private fun setupRecyclerView() {
        requireBinding().recyclerView.adapter = adapter
    }

    private fun setupRefresh() {
        requireBinding().swipeToRefresh.setOnRefreshListener {
            refreshIfIdle()
        }
    }

    private fun refreshIfIdle() {
        // When the fragment is added and the ViewModel refuses the reload, loading is cleared here; a
        // started reload clears it through the observer.
        if (isAdded && !viewModel.loadFavorites()) {
            setLoading(false)
        }
    }

    private fun loadFavorites() {
        viewModel.loadFavorites()
    }

    private fun observeFavorites() {
        observeLiveData(viewModel.favorites) { result ->
            result
                .onLoading {
                    // While loading, the progress bar shows and the old list is cleared.
                    setLoading(true)
                    adapter.submitList(null)
                }
                .onSuccess {
                    setLoading(false)
                    adapter.submitList(it)
                }
                .onError {
                    setLoading(false)
                    showMessage(it.resolve(requireContext()), isError = true)
                }
        }
    }

    private fun onItemClick(item: SearchUiModel) {
        // When tabContainer is null, the click does nothing.
        tabContainer?.openStoryDetails(item.id, item.isPremium)
    }

    private fun setLoading(loading: Boolean) {
        requireBinding().apply {
            if (loading) progressBar.show() else progressBar.hide()
            swipeToRefresh.isEnabled = !loading
            // The swipe spinner is always turned off, because the progress bar is what shows
            // loading.
            swipeToRefresh.isRefreshing = false
        }
    }

}
