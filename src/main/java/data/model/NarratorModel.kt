/*
 * Narrator entry parsed by Gson; both the id and the title are declared non-null.
 */
package data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NarratorModel(
    @SerializedName("narratorId")
    @Expose
    val narratorId: Long,
    @SerializedName("narratorTitle")
    @Expose
    val narratorTitle: String
)
