/*
 * Holds a sku, order id and purchase token for one purchase, all nullable; TrackPurchaseDto
 * carries a list of these.
 */
package billing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PurchaseInfo(
        @Expose
        @SerializedName("sku") var sku: String? = null,
        @Expose
        @SerializedName("order_id") var orderId: String? = null,
        @Expose
        @SerializedName("purchase_token") var purchaseToken: String? = null
)
