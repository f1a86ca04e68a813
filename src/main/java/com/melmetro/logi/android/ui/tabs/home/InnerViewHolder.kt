/*
 * Holds one inner item view. The click listener is set once in init and reads whichever item is
 * currently bound, so rebinding needs no new listener and a holder with no item ignores clicks.
 */
package com.melmetro.logi.android.ui.tabs.home

import androidx.recyclerview.widget.RecyclerView
import app.binding.InnerHomeTaleBinding
import app.ext.setOnClick
import app.model.HomeItemInnerUiModel

class InnerViewHolder(
    itemCallback: (item: HomeItemInnerUiModel) -> Unit,
    private val binding: InnerHomeTaleBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.clickableView.setOnClick {
            binding.item?.let { itemCallback(it) }
        }
    }

    fun bind(item: HomeItemInnerUiModel) {
        binding.item = item
    }

}
