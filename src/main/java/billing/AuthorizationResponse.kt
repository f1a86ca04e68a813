/*
 * Holds a public key, a token and an expiration in seconds as Gson JSON fields; expirationSeconds
 * is 0 when a Kotlin caller omits it.
 */
package billing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthorizationResponse(
    @Expose
    @SerializedName("public_key")
    var publicKey: String,

    @Expose
    @SerializedName("token")
    var token: String,

    @Expose
    @SerializedName("expiration_seconds")
    var expirationSeconds: Long = 0
)
