/*
 * Narrator choice with a selection flag; @RawValue makes Parcelize write the UiMessage through
 * Parcel.writeValue.
 */
package app.model

import android.os.Parcelable
import app.premium.UiMessage
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class NarratorUiModel(
    val narratorType: @RawValue UiMessage,
    val narratorId: Long,
    val isSelected: Boolean
) : Parcelable
