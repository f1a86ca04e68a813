/*
 * Gson body pairing an email with an integer code sent as a JSON number.
 */
package dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyPasswordDto(
    @Expose @SerializedName("email") val email: String,
    @Expose @SerializedName("code") val code: Int
)
