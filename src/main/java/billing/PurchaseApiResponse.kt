/*
 * Holds a purchase result: status code, optional message, purchase state and two millisecond
 * timestamps, all mapped to snake_case JSON keys.
 */
package billing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PurchaseApiResponse(
    @Expose
    @SerializedName("status_code")
    var statusCode: Long,

    @Expose
    @SerializedName("message")
    var message: String?,

    @Expose
    @SerializedName("purchase_state")
    var purchaseState: Long,

    @Expose
    @SerializedName("server_time_millis")
    var serverTimeMillis: Long,

    @Expose
    @SerializedName("next_request_millis")
    var nextRequestMillis: Long
)
