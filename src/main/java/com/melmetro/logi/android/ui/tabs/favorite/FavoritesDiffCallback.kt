/*
 * Tells ListAdapter how to diff favorites: the same id means the same row, and full equality means
 * nothing to redraw.
 */
package com.melmetro.logi.android.ui.tabs.favorite

import androidx.recyclerview.widget.DiffUtil
import app.model.SearchUiModel

object FavoritesDiffCallback : DiffUtil.ItemCallback<SearchUiModel>() {

    override fun areItemsTheSame(oldItem: SearchUiModel, newItem: SearchUiModel): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SearchUiModel, newItem: SearchUiModel): Boolean = oldItem == newItem
}
