package com.melmetro.logi.android.ui.dialog.language_select

import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguageItemBaseBinding
import app.ext.setOnClick

/**
 * ViewHolder for language selection list items.
 */
class ViewHolder(
    private val binding: LanguageItemBaseBinding,
    callback: (LanguageUiModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClick {
            // The click reads the item from the binding rather than capturing it, so a recycled
            // holder reports whatever it is currently bound to; a click before any bind does
            // nothing.
            binding.language?.let(callback)
        }
    }

    /**
     * Binds the language item to the view.
     */
    fun bindItem(item: LanguageUiModel) {
        binding.language = item
    }
}
