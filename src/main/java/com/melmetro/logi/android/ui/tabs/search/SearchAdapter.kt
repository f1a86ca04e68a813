/*
 * Paging list adapter for search results. It inflates item_search, uses SearchDiffCallback to diff
 * rows, and builds a SearchViewHolder that passes each row's click to the supplied callback.
 */
package com.melmetro.logi.android.ui.tabs.search

import app.binding.ImageItemBindingBase
import app.model.SearchUiModel
import com.melmetro.logi.android.R
import paging.BindingPagingAdapter

class SearchAdapter(
    private val onItemClick: (SearchUiModel) -> Unit,
) : BindingPagingAdapter<SearchUiModel, ImageItemBindingBase, SearchViewHolder>(
    layoutId = R.layout.item_search,
    diffCallback = SearchDiffCallback,
) {
    override fun createHolder(binding: ImageItemBindingBase) =
        SearchViewHolder(binding, onItemClick)
}
