/*
 * Gson-serialized body with email, password and passKey under identically named JSON keys.
 */
package dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangePasswordDto(
    @Expose @SerializedName("email") val email: String,
    @Expose @SerializedName("password") val password: String,
    @Expose @SerializedName("passKey") val passKey: String
)
