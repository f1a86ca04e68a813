/*
 * Banner as parsed by Gson from the server; every field is nullable, so consumers such as the
 * mapper must handle absent keys.
 */
package data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BannerModel(
    @SerializedName("type")
    @Expose
    val type: Int?,

    @SerializedName("data")
    @Expose
    val data: String?,

    @SerializedName("isPremium")
    @Expose
    val isPremium: Boolean?,

    @SerializedName("imageUrl")
    @Expose
    val imageUrl: String?
)
