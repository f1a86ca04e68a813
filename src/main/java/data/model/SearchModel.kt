/*
 * One search hit parsed by Gson from the "storyId", "storyTitle" and "storyUrl" keys; only rating
 * may be absent, which the mapper then treats as zero.
 */
package data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchModel(
    @SerializedName("storyId")
    @Expose
    val id: Long,
    @SerializedName("storyTitle")
    @Expose
    val title: String,
    @SerializedName("storyUrl")
    @Expose
    val imageUrl: String,
    @SerializedName("isPremium")
    @Expose
    val isPremium: Boolean,
    @SerializedName("rating")
    @Expose
    val rating: Float?
)
