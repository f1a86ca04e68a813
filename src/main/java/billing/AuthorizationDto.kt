/*
 * Holds a package name and public key, which Gson maps to snake_case JSON keys.
 */
package billing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthorizationDto(
        @Expose
        @SerializedName("package_name") val packageName: String,
        @Expose
        @SerializedName("public_key") val publicKey: String
)
