/*
 * Pairs a package name with a list of HistoryInfo entries under Gson keys, and either may be null.
 */
package billing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackHistoryDto(
        @Expose
        @SerializedName("package_name") var packageName: String? = null,
        @Expose
        @SerializedName("histories") var histories: List<HistoryInfo>? = null
)
