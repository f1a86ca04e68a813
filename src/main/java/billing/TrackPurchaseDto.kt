/*
 * Pairs a package name with a list of PurchaseInfo entries under Gson keys, and either may be
 * null.
 */
package billing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackPurchaseDto(
        @Expose
        @SerializedName("package_name") var packageName: String? = null,
        @Expose
        @SerializedName("purchases") var purchases: List<PurchaseInfo>? = null
)
