/*
 * Holds one purchase history record as Gson JSON fields: status, purchase state, two millisecond
 * timestamps, order id, auto-renew flag and purchase token.
 */
package billing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * toApiResponse copies only the status, state and both millisecond fields, so orderId,
 * isAutoRenewing and purchaseToken are lost in that conversion.
 */
data class PurchaseHistoryResponse(
        @Expose
        @SerializedName("status_code")
        var statusCode: Long,

        @Expose
        @SerializedName("purchase_state")
        var purchaseState: Long,

        @Expose
        @SerializedName("server_time_millis")
        var serverTimeMillis: Long,

        @Expose
        @SerializedName("next_request_millis")
        var nextRequestMillis: Long,

        @Expose
        @SerializedName("order_id")
        var orderId: String,

        @Expose
        @SerializedName("is_auto_renewing")
        var isAutoRenewing: Boolean,

        @Expose
        @SerializedName("purchase_token")
        var purchaseToken: String
)
