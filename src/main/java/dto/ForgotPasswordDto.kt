/*
 * Gson serializes this as a JSON object whose single field is email.
 */
package dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ForgotPasswordDto(
    @Expose @SerializedName("email") val email: String
)
