package com.melmetro.logi.android.ui.tabs.home

import androidx.recyclerview.widget.DiffUtil
import app.model.HomeItem

object TaleDiffCallback : DiffUtil.ItemCallback<HomeItem>() {

    /**
     * Tales match by id and rebind only when their contents differ.
     */
    override fun areItemsTheSame(oldItem: HomeItem, newItem: HomeItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: HomeItem, newItem: HomeItem) = oldItem == newItem
}
