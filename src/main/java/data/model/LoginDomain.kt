/*
 * Access and refresh tokens read from the "accessKey" and "refreshKey" JSON fields of a login
 * response.
 */
package data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginDomain(
    @SerializedName("accessKey")
    @Expose
    val accessToken: String? = "",
    @SerializedName("refreshKey")
    @Expose
    val refreshToken: String? = ""
)
