/*
 * Gson serializes this as a JSON object whose single field is refreshKey.
 */
package dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteAccountDto(
    @Expose @SerializedName("refreshKey") val refreshKey: String
)
