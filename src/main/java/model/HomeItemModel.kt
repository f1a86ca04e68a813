/*
 * One home row as read from JSON: categoryId and categoryTitle map to id and title, and items to a
 * list of tales. The title may be null, and toHomeItem replaces null with an empty string.
 */
package model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import data.model.Tale

data class HomeItemModel(
    @SerializedName("categoryId")
    @Expose
    val id: Long,
    @SerializedName("categoryTitle")
    @Expose
    val title: String?,
    @SerializedName("items")
    @Expose
    val items: List<Tale>
)
