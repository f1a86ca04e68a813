package com.melmetro.logi.android.ui.tale_list_category

import androidx.recyclerview.widget.DiffUtil
import app.model.CategoryTale

/**
 * Items match by id, so a changed tale keeps its place and is only rebound.
 */
object CategoryTaleDiffCallback : DiffUtil.ItemCallback<CategoryTale>() {
    override fun areItemsTheSame(oldItem: CategoryTale, newItem: CategoryTale): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CategoryTale, newItem: CategoryTale): Boolean {
        // Relies on CategoryTale equality covering every displayed field.
        return oldItem == newItem
    }
}
