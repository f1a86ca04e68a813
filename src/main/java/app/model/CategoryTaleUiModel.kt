/*
 * A category tale entry; Parcelize generates its Parcelable code so it can cross Bundles.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryTaleUiModel(
    val id: Long,
    val url: String,
    val title: String,
    val isPremium: Boolean,
    val drawableResId: Int
) : Parcelable
