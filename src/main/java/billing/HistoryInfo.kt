/*
 * Holds a sku and a purchase token, both nullable and null by default, under snake_case keys for
 * Gson.
 */
package billing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HistoryInfo(
        @Expose
        @SerializedName("sku") var sku: String? = null,
        @Expose
        @SerializedName("purchase_token") var purchaseToken: String? = null
)
