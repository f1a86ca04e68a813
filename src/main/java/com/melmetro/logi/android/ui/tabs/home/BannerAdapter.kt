package com.melmetro.logi.android.ui.tabs.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.HomeBannerBinding
import app.model.HomeBannerUiModel

class BannerAdapter(
    private val itemCallback: (HomeBannerUiModel) -> Unit,
) : ListAdapter<HomeBannerUiModel, BannerViewHolder>(BannerDiffCallback) {

    /**
     * -1 means no list has been submitted yet, which keeps the reported count at zero.
     */
    var listSize = -1
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = HomeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(
            binding = binding,
            callback = itemCallback,
        )
    }

    // Once a list has been submitted, the banners repeat endlessly.
    override fun getItemCount() = if (listSize != -1) Int.MAX_VALUE else 0

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Positions wrap around the list shown now (a newer one may still be diffing); with 3
        // banners, position 7 shows banner 1.
        holder.bind(getItem(position % currentList.size))
    }

    override fun submitList(list: List<HomeBannerUiModel>?, commitCallback: Runnable?) {
        // A null list stores 1 so the count stays non-zero; binding then needs a list shown.
        listSize = list?.size ?: 1
        super.submitList(list, commitCallback)
    }
}
