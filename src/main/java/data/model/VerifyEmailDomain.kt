/*
 * Holds the pass key read from the JSON field passKey, nullable in case the field is absent.
 */
package data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyEmailDomain(
    @SerializedName("passKey")
    @Expose
    val passKey: String?
)
