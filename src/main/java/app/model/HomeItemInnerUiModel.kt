/*
 * Parcelable entry nested in HomeItemUiModel lists, with a drawable resource id alongside its URL.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeItemInnerUiModel(
    val id: Long,
    val url: String,
    val isPremium: Boolean,
    val title: String,
    val drawableResId: Int
) : Parcelable
