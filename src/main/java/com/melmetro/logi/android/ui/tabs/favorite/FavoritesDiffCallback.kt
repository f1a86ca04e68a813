package com.melmetro.logi.android.ui.tabs.favorite

import androidx.recyclerview.widget.DiffUtil
import app.model.Search

object FavoritesDiffCallback : DiffUtil.ItemCallback<Search>() {

    /**
     * Items match by id, so an edited search keeps its row; full equality then decides whether
     * that row is rebound.
     */
    override fun areItemsTheSame(oldItem: Search, newItem: Search): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Search, newItem: Search): Boolean = oldItem == newItem
}
