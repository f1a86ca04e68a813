/*
 * Shows LanguageUiModel items in a RecyclerView; ListAdapter diffs each submitted list with
 * LanguageDiffCallback, and every holder gets the same click callback.
 */
package com.melmetro.logi.android.ui.dialog.language_select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.LanguageItemBaseBinding

class LanguageAdapter(
    private val onItemClick: (LanguageUiModel) -> Unit,
) : ListAdapter<LanguageUiModel, ViewHolder>(LanguageDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The binding is inflated with attachToRoot false because RecyclerView attaches the item
        // view itself.
        LanguageItemBaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ).also { binding ->
            return ViewHolder(binding, onItemClick)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindItem(item)
    }
}
