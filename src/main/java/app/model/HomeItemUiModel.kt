/*
 * Parcelable titled group of HomeItemInnerUiModel entries; Parcelize can write the list because
 * those entries are Parcelable too.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeItemUiModel(
    val id: Long,
    val title: String,
    val items: List<HomeItemInnerUiModel>
) : Parcelable
