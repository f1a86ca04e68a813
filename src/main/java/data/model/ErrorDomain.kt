/*
 * Error body parsed by Gson from either an "exc" or a "responseMessage" key.
 */
package data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorDomain(
    @SerializedName(value = "exc", alternate = ["responseMessage"])
    @Expose
    val errorMessage: String? = ""
)
