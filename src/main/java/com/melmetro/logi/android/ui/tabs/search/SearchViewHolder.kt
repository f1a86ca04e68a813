/*
 * Shows a SearchUiModel in an image item binding and reports taps on its clickable view through
 * the callback.
 */
package com.melmetro.logi.android.ui.tabs.search

import app.binding.ImageItemBindingBase
import app.ext.setOnClick
import app.model.SearchUiModel
import com.melmetro.logi.android.ui.common.BindingViewHolder

class SearchViewHolder(
    binding: ImageItemBindingBase,
    callback: (SearchUiModel) -> Unit
) : BindingViewHolder<SearchUiModel, ImageItemBindingBase>(binding) {

    init {
        // The model is read at tap time, so a recycled holder reports its current item, and a tap
        // with no bound model is ignored.
        binding.vClickable.setOnClick { binding.imageModel?.let(callback) }
    }

    override fun bind(item: SearchUiModel) {
        binding.imageModel = item
    }

}
