/*
 * Holds one narrator row: bind stores the model in the binding, and a click on the root layout
 * passes that stored model to the callback.
 */
package com.melmetro.logi.android.ui.dialog.narrator_select

import androidx.recyclerview.widget.RecyclerView
import app.binding.NarratorItemBindingBase
import app.ext.setOnClick
import app.model.NarratorUiModel

class NarratorViewHolder(private val binding: NarratorItemBindingBase, callback: (NarratorUiModel) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.rootLayout.setOnClick {
            // No callback happens if the row was never bound.
            binding.narratorState?.let(callback)
        }
    }

    fun bind(item: NarratorUiModel) {
        binding.narratorState = item
    }

}
