/*
 * Parcelable tale detail: media URLs, text, flags, and start and end times as strings beside
 * durationMillis; @RawValue sends isSavedUiMessage through Parcel.writeValue.
 */
package app.model

import android.os.Parcelable
import app.premium.UiMessage
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class TaleDetailUiModel(
    val id: Long,
    val imageUrl: String,
    val audioUrl: String,
    val title: String,
    val text: String,
    val isSaved: Boolean,
    val isPremium: Boolean,
    val startTime: String,
    val endTime: String,
    val durationMillis: Long,
    val isSavedUiMessage: @RawValue UiMessage
) : Parcelable
