/*
 * Backs the category story list: it reads the category id and title from saved state, checks the
 * subscription state, and drives CategoryTaleListPager. loadStories attaches the adapter to the
 * pager, connects it to the paging flow together with the progress and error callbacks, and then
 * sends an unforced query. After that, refresh sets the pager query to the current id.
 */
package com.melmetro.logi.android.ui.tale_list_category

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.model.CategoryTaleUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ext.setup
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import paging.BindingPagingAdapter
import app.premium.UiMessage
import app.purchases.AFTPurchases

@HiltViewModel
class CategoryTaleListViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val pagingContainer: CategoryTaleListPager,
    private val aftPurchases: AFTPurchases
) : ViewModel() {

    /**
     * Falls back to -1 when the id argument is missing, and that value is still sent to the pager
     * as the query.
     */
    val storyId: Long
        get() = savedStateHandle.get<Long>("id") ?: -1L
    val title: String
        get() = savedStateHandle.get<String>("title") ?: ""

    /**
     * This is a getter, so each read calls getPagingFlow again with viewModelScope instead of
     * returning a stored flow.
     */
    private val pagingFlow: Flow<PagingData<CategoryTaleUiModel>>
        get() = pagingContainer.getPagingFlow(viewModelScope)

    /**
     * Reads the subscription state on every call, so each tap sees the current value.
     */
    fun isPremium() = aftPurchases.isSubscribed()

    fun loadStories(
        fragment: Fragment,
        adapter: BindingPagingAdapter<CategoryTaleUiModel, *, *>,
        progressBar: CircularProgressIndicator,
        recyclerView: RecyclerView,
        loadStateCallback: (LoadState) -> Unit,
        apiErrorCallback: (UiMessage) -> Unit
    ) {
        // The adapter is attached to the pager before it is connected to the flow.
        pagingContainer.attachAdapter(adapter)
        adapter.setup(
            fragment = fragment,
            flow = pagingFlow,
            progressBar = progressBar,
            recyclerView = recyclerView,
            loadStateCallback = loadStateCallback,
            apiErrorCallback = apiErrorCallback
        )
        refresh()
    }

    fun refresh(force: Boolean = false) {
        // Without force, a repeated call with the same id does not reload; a pull to refresh
        // forces it.
        pagingContainer.setQuery(storyId, force)
    }

}
