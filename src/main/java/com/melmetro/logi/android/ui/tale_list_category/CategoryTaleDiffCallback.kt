/*
 * Tells a RecyclerView differ to match category tale items by id and to rebind a matched item only
 * when its model has changed.
 */
package com.melmetro.logi.android.ui.tale_list_category

import androidx.recyclerview.widget.DiffUtil
import app.model.CategoryTaleUiModel

object CategoryTaleDiffCallback : DiffUtil.ItemCallback<CategoryTaleUiModel>() {
    /**
     * Same id means the same row, so an edited tale is updated in place rather than removed and
     * reinserted.
     */
    override fun areItemsTheSame(oldItem: CategoryTaleUiModel, newItem: CategoryTaleUiModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CategoryTaleUiModel, newItem: CategoryTaleUiModel): Boolean {
        // Relies on CategoryTaleUiModel equality covering every displayed field.
        return oldItem == newItem
    }
}
