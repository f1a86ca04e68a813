/*
 * One page of tales read from JSON, with a total count and a next value that is null when absent.
 * toCategoryPagedTales copies both into the UI model unchanged.
 */
package model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import data.model.Tale

data class ShowAllPageModel(
    @SerializedName("count")
    @Expose
    val count: Long,
    @SerializedName("next")
    @Expose
    val next: Long?,
    @SerializedName("items")
    @Expose
    val items: List<Tale>
)
