/*
 * Maps a paged search response to UI models, widening count and next to Long; a null item list
 * becomes empty and a null rating becomes 0.0.
 */
package data.model

import app.model.SearchPagedUiModel
import app.model.SearchUiModel

fun SearchResponse.toSearchResult() = SearchPagedUiModel(
    count = count.toLong(),
    next = next?.toLong(),
    list = (tales ?: emptyList()).map(SearchModel::toSearchItem)
)

fun SearchModel.toSearchItem() = SearchUiModel(
    id = id,
    title = title,
    imageUrl = imageUrl,
    isPremium = isPremium,
    rating = rating ?: 0.0f
)
