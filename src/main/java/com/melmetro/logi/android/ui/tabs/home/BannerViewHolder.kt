/*
 * Shows one home banner and hands it to the callback on tap.
 */
package com.melmetro.logi.android.ui.tabs.home

import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeBannerBinding
import app.ext.setOnClick
import app.model.HomeBannerUiModel

class BannerViewHolder(
    private val binding: HomeBannerBinding,
    private val callback: (HomeBannerUiModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.clickableView.setOnClick {
            binding.banner?.run(callback)
        }
    }

    fun bind(item: HomeBannerUiModel) {
        binding.banner = item
        // This is set on every bind, so a NO_REDIRECT banner stays inert while a recycled view
        // gets its clicks back for other types.
        binding.clickableView.isClickable = item.type != RedirectType.NO_REDIRECT
    }
}
