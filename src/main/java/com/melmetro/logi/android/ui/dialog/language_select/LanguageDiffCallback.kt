/*
 * Tells ListAdapter how to diff language rows, matching rows by key and comparing their contents
 * field by field.
 */
package com.melmetro.logi.android.ui.dialog.language_select

import androidx.recyclerview.widget.DiffUtil

object LanguageDiffCallback : DiffUtil.ItemCallback<LanguageUiModel>() {

    override fun areItemsTheSame(
        oldItem: LanguageUiModel,
        newItem: LanguageUiModel,
    ): Boolean {
        // Two rows are the same language when their keys match, even if isSelected changed.
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(
        oldItem: LanguageUiModel,
        newItem: LanguageUiModel,
    ): Boolean {
        // The data class equality compares key, textResId and isSelected, so a change in selection
        // rebinds the row.
        return oldItem == newItem
    }
}
