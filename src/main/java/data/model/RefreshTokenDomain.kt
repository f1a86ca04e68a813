/*
 * New access token read from the "accessKey" field of a token refresh response.
 */
package data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefreshTokenDomain(
    @SerializedName("accessKey")
    @Expose
    val accessToken: String? = ""
)
