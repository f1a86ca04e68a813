/*
 * Adapter over a fixed list of inner items that creates InnerViewHolder rows and passes each row's
 * clicks to onItemClick. An empty list gives zero rows.
 */
package com.melmetro.logi.android.ui.tabs.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.InnerHomeTaleBinding
import app.model.HomeItemInnerUiModel

/**
 * The list cannot be swapped after construction, so ViewHolder.bind builds a new adapter each time
 * a section is bound.
 */
class ItemsAdapter(
    private val items: List<HomeItemInnerUiModel>,
    private val onItemClick: (item: HomeItemInnerUiModel) -> Unit
) : RecyclerView.Adapter<InnerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = InnerHomeTaleBinding.inflate(inflater, parent, false)
        return InnerViewHolder(onItemClick, binding)
    }

    private fun itemAt(position: Int) = items[position]

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        holder.bind(itemAt(position))
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
