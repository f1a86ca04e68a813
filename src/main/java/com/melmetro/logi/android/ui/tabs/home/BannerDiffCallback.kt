package com.melmetro.logi.android.ui.tabs.home

import androidx.recyclerview.widget.DiffUtil
import app.model.HomeBanner

object BannerDiffCallback : DiffUtil.ItemCallback<HomeBanner>() {

    /**
     * Banners carry no id here, so identity is full equality and any changed banner is replaced
     * rather than rebound.
     */
    override fun areItemsTheSame(oldItem: HomeBanner, newItem: HomeBanner): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: HomeBanner, newItem: HomeBanner): Boolean = oldItem == newItem
}
