/*
 * Story summary parsed by Gson from "storyId", "storyUrl", "storyTitle" and "isPremium"; of these,
 * only the title is nullable.
 */
package data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tale(
    @SerializedName("storyId")
    @Expose
    val id: Long,
    @SerializedName("storyUrl")
    @Expose
    val imageUrl: String,
    @SerializedName("storyTitle")
    @Expose
    val title: String?,
    @SerializedName("isPremium")
    @Expose
    val isPremium: Boolean
)
