/*
 * Shows narrator rows in a RecyclerView. List diffs come from NarratorDiffCallback, and each row
 * is a NarratorViewHolder built from an inflated item binding. A tapped row's model goes to the
 * callback given to the constructor.
 */
package com.melmetro.logi.android.ui.dialog.narrator_select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.NarratorItemBindingBase
import app.model.NarratorUiModel

class NarratorAdapter(private val callback: (NarratorUiModel) -> Unit) :
    ListAdapter<NarratorUiModel, NarratorViewHolder>(NarratorDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NarratorViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = NarratorItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        return NarratorViewHolder(binding, callback)

    }

    override fun onBindViewHolder(holder: NarratorViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
