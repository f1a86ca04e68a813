/*
 * Diff rules for search results: two rows are the same item when their ids match, and a matched
 * row is redrawn only when the models are not equal.
 */
package com.melmetro.logi.android.ui.tabs.search

import androidx.recyclerview.widget.DiffUtil
import app.model.SearchUiModel

object SearchDiffCallback : DiffUtil.ItemCallback<SearchUiModel>() {
    override fun areContentsTheSame(oldItem: SearchUiModel, newItem: SearchUiModel) = oldItem == newItem
    override fun areItemsTheSame(oldItem: SearchUiModel, newItem: SearchUiModel) = oldItem.id == newItem.id
}
