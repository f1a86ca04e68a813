/*
 * Maps each of three input states to an accent color resource and a background color resource.
 * Each getter resolves its resource against the context it is given.
 */
package com.melmetro.logi.android.ui.common

import android.content.Context
import androidx.core.content.ContextCompat
import com.melmetro.logi.android.R

enum class TextInputState(
    private val accentColorRes: Int,
    private val backgroundColorRes: Int
) {
    ERROR(
        accentColorRes = R.color.text_input_accent_error,
        backgroundColorRes = R.color.text_input_background_error
    ),
    FOCUSED(
        accentColorRes = R.color.text_input_accent_focused,
        backgroundColorRes = R.color.text_input_background_focused
    ),
    NORMAL(
        accentColorRes = R.color.text_input_accent_normal,
        backgroundColorRes = R.color.text_input_background_normal
    );

    /**
     * Resolved on each call through ContextCompat, so the result follows the given context's
     * resources and theme.
     */
    fun getAccentColor(context: Context) = ContextCompat.getColor(context, accentColorRes)
    fun getBackgroundColor(context: Context) = ContextCompat.getColor(context, backgroundColorRes)
}
