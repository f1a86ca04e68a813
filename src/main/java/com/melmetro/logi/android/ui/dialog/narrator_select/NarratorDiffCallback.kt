package com.melmetro.logi.android.ui.dialog.narrator_select

import androidx.recyclerview.widget.DiffUtil
import app.model.Narrator

object NarratorDiffCallback : DiffUtil.ItemCallback<Narrator>() {
    /**
     * Rows are matched by narratorId, so a changed narrator with the same id updates in place.
     */
    override fun areItemsTheSame(oldItem: Narrator, newItem: Narrator) =
        oldItem.narratorId == newItem.narratorId

    /**
     * Uses Narrator equality to decide whether an already matched row needs rebinding.
     */
    override fun areContentsTheSame(oldItem: Narrator, newItem: Narrator) =
        oldItem == newItem
}
