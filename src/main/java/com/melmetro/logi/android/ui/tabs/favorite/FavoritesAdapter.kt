/*
 * Shows favorite search items in a list. Every row holder gets the same tap callback, and each
 * submitted list is diffed against the shown one through FavoritesDiffCallback.
 */
package com.melmetro.logi.android.ui.tabs.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.SearchItemBinding
import app.model.SearchUiModel

class FavoritesAdapter(
    private val callback: (SearchUiModel) -> Unit,
) : ListAdapter<SearchUiModel, FavoriteViewHolder>(
    FavoritesDiffCallback,
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = SearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavoriteViewHolder(
            binding = binding,
            callback = callback,
        )
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
