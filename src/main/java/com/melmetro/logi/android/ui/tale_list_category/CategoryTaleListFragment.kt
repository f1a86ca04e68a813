/*
 * Shows the stories of one category in a paged grid with pull-to-refresh and a back button, and
 * opens a free or premium story details screen on tap. setupUi binds the title, sets up the
 * listeners, connects the adapter and then forces a reload, in that order. The view model owns the
 * paging flow and the query. The fragment supplies the views and the callbacks for load state and
 * API errors.
 */
package com.melmetro.logi.android.ui.tale_list_category

import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ListRefreshBinding
import com.melmetro.logi.android.R
import app.model.CategoryTaleUiModel
import com.melmetro.logi.android.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ext.findSpanCount
import app.ext.navigateWithDirections
import app.ext.popBackStack
import app.ext.setOnClick

@AndroidEntryPoint
class CategoryTaleListFragment : HiltCategoryTaleListFragment<ListRefreshBinding>(R.layout.fragment_category_tale_list) {

    private val viewModel: CategoryTaleListViewModel by viewModels()
    /**
     * One adapter per fragment instance, with taps routed to onItemClick.
     */
    private val adapter: CategoryTaleListAdapter = CategoryTaleListAdapter(
        this::onItemClick
    )


    override suspend fun setupUi() {
        bindTitle()
        setupListeners()
        setupAdapter()
        // setupAdapter has already sent an unforced query for this id, so the force flag makes
        // this call reload anyway.
        refresh()
    }

    override fun getScreenName() = "stories_of_category_list_screen"

    /**
     * The title is read from saved state and is empty when no title argument was given.
     */
    override fun buildArguments(): Array<Pair<String, Any>> = arrayOf("title" to viewModel.title)
    private fun bindTitle() {
        binding.setTitle(viewModel.title)
    }

    private fun setupListeners() {
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is hidden at once; loading progress is shown by the indicator
            // passed to loadStories instead.
            if (isAdded) {
                binding.swipeRefresh.isRefreshing = false
                refresh()
            }
        }
        binding.ivBackButton.setOnClick { popBackStack() }
    }

    private fun refresh() {
        viewModel.refresh(force = true)
    }

    private suspend fun setupAdapter() {
        binding.recyclerView.setHasFixedSize(true)
        // The column count comes from findSpanCount on the RecyclerView, called with 120 and 3.
        val spanCount = binding.recyclerView.findSpanCount(120, 3)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        viewModel.loadStories(
            fragment = this,
            adapter = adapter,
            progressBar = binding.progressIndicator,
            recyclerView = binding.recyclerView,
            loadStateCallback = { state ->
                // Disabling swipe refresh while the content is loading
                binding.swipeRefresh.isEnabled = state !is LoadState.Loading
            },
            apiErrorCallback = { showMessage(it.resolve(requireContext()), isError = true) }
        )
    }

    private fun onItemClick(story: CategoryTaleUiModel) {
        // Only a premium story tapped by a non-subscriber goes to the free details screen. A
        // subscriber tapping a premium story, or anyone tapping a free story, goes to premium
        // details with isStoryPremium copied from the story.
        if (!viewModel.isPremium() && story.isPremium) {
            navigateWithDirections(
                CategoryTaleListFragmentDirections.storyDetailsFree(story.id)
            )
        } else {
            navigateWithDirections(
                CategoryTaleListFragmentDirections.storyDetailsPremium(
                    storyId = story.id,
                    isStoryPremium = story.isPremium
                )
            )
        }
    }
}
