/*
 * Holds a package name, sku, order id and purchase token for one purchase, each nullable with a
 * null default, under Gson snake_case keys.
 */
package billing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyPurchaseDto(
        @Expose
        @SerializedName("package_name") var packageName: String? = null,
        @Expose
        @SerializedName("sku") var sku: String? = null,
        @Expose
        @SerializedName("order_id") var orderId: String? = null,
        @Expose
        @SerializedName("purchase_token") var purchaseToken: String? = null
)
