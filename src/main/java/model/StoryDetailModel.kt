/*
 * Story details as read from JSON, with the server's storyId, storyTitle, storyUrl and storyText
 * renamed. storyUrl lands in imageUrl. Strings may be null, and the mappers replace null with an
 * empty string. durationMillis supplies both the end-time label and the stored duration in
 * toTaleDetail.
 */
package model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StoryDetailModel(
    @SerializedName("storyId")
    @Expose
    val id: Long,
    @SerializedName("storyTitle")
    @Expose
    val title: String?,
    @SerializedName("storyUrl")
    @Expose
    val imageUrl: String?,
    @SerializedName("isPremium")
    @Expose
    val isPremium: Boolean,
    @SerializedName("storyText")
    @Expose
    val text: String?,
    @SerializedName("audioUrl")
    @Expose
    val audioUrl: String?,
    @SerializedName("narratorId")
    @Expose
    val narratorId: Long,
    @SerializedName("durationMillis")
    @Expose
    val durationMillis: Long,
    @SerializedName("isSaved")
    @Expose
    val isSaved: Boolean
)
