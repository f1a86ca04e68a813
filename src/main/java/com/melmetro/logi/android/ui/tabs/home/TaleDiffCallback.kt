/*
 * Diffs home tale items: matching ids mark the same row, and full equality decides whether that
 * row needs rebinding.
 */
package com.melmetro.logi.android.ui.tabs.home

import androidx.recyclerview.widget.DiffUtil
import app.model.HomeItemUiModel

object TaleDiffCallback : DiffUtil.ItemCallback<HomeItemUiModel>() {

    override fun areItemsTheSame(oldItem: HomeItemUiModel, newItem: HomeItemUiModel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: HomeItemUiModel, newItem: HomeItemUiModel) = oldItem == newItem
}
