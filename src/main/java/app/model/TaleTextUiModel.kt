/*
 * Parcelable title and text pair, with fewer fields than TaleDetailUiModel.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaleTextUiModel(val title: String, val text: String) : Parcelable
