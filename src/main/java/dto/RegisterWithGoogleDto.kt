/*
 * Gson body sending googleId under the JSON key "gId", plus an optional refreshKey.
 */
package dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterWithGoogleDto(
    @Expose @SerializedName("gId") val googleId: String,
    @Expose @SerializedName("refreshKey") val refreshKey: String?
)
