/*
 * Binds a category tale to an image card layout and forwards taps on the card's clickable view to
 * the callback given at construction.
 */
package com.melmetro.logi.android.ui.tale_list_category

import app.binding.ImageCardBinding
import com.melmetro.logi.android.ui.common.BindingViewHolder
import app.ext.setOnClick
import app.model.CategoryTaleUiModel

/**
 * View holder for category tale items
 */
class CategoryTaleViewHolder(
    binding: ImageCardBinding,
    callback: (CategoryTaleUiModel) -> Unit
) : BindingViewHolder<CategoryTaleUiModel, ImageCardBinding>(binding) {
    init {
        // Reads the model at tap time, so the callback gets whichever item is bound now; a tap
        // before any bind finds a null model and does nothing.
        binding.vClickable.setOnClick {
            binding.model?.also(callback)
        }
    }

    override fun bind(item: CategoryTaleUiModel) {
        binding.model = item
    }
}
