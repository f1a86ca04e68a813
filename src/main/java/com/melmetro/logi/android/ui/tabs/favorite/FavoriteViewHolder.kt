/*
 * Holds one favorite row and hands the row's bound item to the callback when the row is tapped.
 */
package com.melmetro.logi.android.ui.tabs.favorite

import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchItemBinding
import app.ext.setOnClick
import app.model.SearchUiModel

class FavoriteViewHolder(
    private val binding: SearchItemBinding,
    callback: (SearchUiModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.vClickable.setOnClick {
            // The item is read at tap time, so a recycled row reports its current item, and
            // nothing fires before bind.
            binding.searchItem?.run(callback)
        }
    }

    fun bind(item: SearchUiModel) {
        binding.searchItem = item
    }
}
