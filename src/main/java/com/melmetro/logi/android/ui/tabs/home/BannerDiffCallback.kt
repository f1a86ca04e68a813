/*
 * Diffs banners by full equality in both checks, so any changed field counts as a removed banner
 * plus an inserted one.
 */
package com.melmetro.logi.android.ui.tabs.home

import androidx.recyclerview.widget.DiffUtil
import app.model.HomeBannerUiModel

object BannerDiffCallback : DiffUtil.ItemCallback<HomeBannerUiModel>() {

    override fun areItemsTheSame(oldItem: HomeBannerUiModel, newItem: HomeBannerUiModel): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: HomeBannerUiModel, newItem: HomeBannerUiModel): Boolean = oldItem == newItem
}
