/*
 * One row of the language list: code, label string resource and selection flag.
 */
package com.melmetro.logi.android.ui.dialog.language_select

data class LanguageUiModel(
    val key: String,
    val textResId: Int,
    val isSelected: Boolean,
)
