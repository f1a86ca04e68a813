/*
 * Paging adapter that shows category tales as image cards in the item_category_tale_list layout
 * and reports card taps through a single callback.
 */
package com.melmetro.logi.android.ui.tale_list_category

import app.binding.ImageCardBinding
import com.melmetro.logi.android.R
import app.model.CategoryTaleUiModel
import paging.BindingPagingAdapter

class CategoryTaleListAdapter(
    private val callback: (CategoryTaleUiModel) -> Unit
) : BindingPagingAdapter<CategoryTaleUiModel, ImageCardBinding, CategoryTaleViewHolder>(
    layoutId = R.layout.item_category_tale_list,
    diffCallback = CategoryTaleDiffCallback
) {
    /**
     * Every holder gets the same callback, so a tap on any card reaches the function passed to the
     * constructor.
     */
    override fun createHolder(binding: ImageCardBinding) =
        CategoryTaleViewHolder(binding, callback)
}
