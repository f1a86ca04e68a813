/*
 * Gson registration body with username and email; password is sent as "pass", and refreshKey may
 * be null.
 */
package dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterDto(
    @Expose @SerializedName("username") val username: String,
    @Expose @SerializedName("email") val email: String,
    @Expose @SerializedName("pass") val password: String,
    @Expose @SerializedName("refreshKey") val refreshKey: String?
)
