package com.melmetro.logi.android.ui.dialog.narrator_select

import androidx.recyclerview.widget.DiffUtil
import app.model.NarratorUiModel

object NarratorDiffCallback : DiffUtil.ItemCallback<NarratorUiModel>() {
    /**
     * Rows are matched by narratorId, so a changed narrator with the same id updates in place.
     */
    override fun areItemsTheSame(oldItem: NarratorUiModel, newItem: NarratorUiModel) =
        oldItem.narratorId == newItem.narratorId

    /**
     * Uses NarratorUiModel equality to decide whether an already matched row needs rebinding.
     */
    override fun areContentsTheSame(oldItem: NarratorUiModel, newItem: NarratorUiModel) =
        oldItem == newItem
}
