/*
 * Shows a list of home sections, each with its own inner RecyclerView of items, and keeps each
 * inner list's scroll position when rows are recycled. Binding a row fills it and then restores
 * saved scroll state from ScrollStateManager. Recycling a row saves that state, keyed by the
 * constant 1 and the row's adapter position. View-all and item clicks go to the caller's
 * callbacks.
 */
package com.melmetro.logi.android.ui.tabs.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.HomeTaleItemBinding
import app.model.HomeItemUiModel
import app.model.HomeItemInnerUiModel
import scroll.ScrollStateManager

class HomeItemsAdapter(
    private val onViewAll: (HomeItemUiModel) -> Unit,
    private val onItemClick: (item: HomeItemInnerUiModel) -> Unit,
    private val scrollStateManager: ScrollStateManager
) : ListAdapter<HomeItemUiModel, ViewHolder>(TaleDiffCallback) {

    private companion object {
        private val TAG = HomeItemsAdapter::class.java.simpleName
    }

    private fun restoreScrollState(holder: ViewHolder) {
        val position = holder.bindingAdapterPosition
        "restoreScrollState: Restoring state for position: $position"
        scrollStateManager.restoreScrollState(1, holder.bindingAdapterPosition, holder.binding.recyclerView)
    }

    private fun saveScrollState(holder: ViewHolder) {
        val position = holder.bindingAdapterPosition
        "saveScrollState: Restoring state for position: $position"
        scrollStateManager.saveScrollState(1, holder.bindingAdapterPosition, holder.binding.recyclerView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // This runs after bind so the restored state applies once the inner list has its new
        // adapter.
        restoreScrollState(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HomeTaleItemBinding.inflate(inflater, parent, false)
        return ViewHolder(onViewAll, onItemClick, binding)
    }

    /**
     * The state is saved here so that rebinding this position later can restore the inner list's
     * scroll.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        saveScrollState(holder)
    }

}
