/*
 * One page of search results: a total count, an optional next value passed on as a Long, and the
 * hits under the "items" key.
 */
package data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @SerializedName("count")
    @Expose
    val count: Int,

    @SerializedName("next")
    @Expose
    val next: Int?,

    @SerializedName("items")
    @Expose
    val tales: List<SearchModel>?
)
