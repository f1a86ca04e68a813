/*
 * Row holder for one home section. Binding builds a fresh ItemsAdapter for the section's items and
 * stores the section on the binding, and the view-all click reads it from there.
 */
package com.melmetro.logi.android.ui.tabs.home

import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeTaleItemBinding
import app.ext.setOnClick
import app.model.HomeItemUiModel
import app.model.HomeItemInnerUiModel

class ViewHolder(
    viewAllCallback: (HomeItemUiModel) -> Unit,
    private val onItemClick: (item: HomeItemInnerUiModel) -> Unit,
    val binding: HomeTaleItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.viewAllButton.setOnClick {
            binding.item?.let { viewAllCallback(it) }
        }
    }

    fun bind(item: HomeItemUiModel) {
        val adapter = ItemsAdapter(item.items, onItemClick).apply {
            // PREVENT_WHEN_EMPTY keeps restored inner scroll state on hold until the adapter has
            // items.
            stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        binding.recyclerView.adapter = adapter
        binding.item = item
    }

}
