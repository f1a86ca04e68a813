/*
 * Plain server message read from the "responseMessage" JSON field.
 */
package data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageDomain(
    @SerializedName("responseMessage")
    @Expose
    val message: String? = "",
)
