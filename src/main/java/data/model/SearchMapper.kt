package data.model

import app.model.Search
import app.model.SearchPage

/**
 * A null item list becomes an empty page; a null next means no further page.
 */
fun SearchResponse.toSearchResult() = SearchPage(
    total = count.toLong(),
    next = next?.toLong(),
    items = (tales ?: emptyList()).map(SearchModel::toSearchItem)
)

/**
 * A missing rating is shown as 0.0.
 */
fun SearchModel.toSearchItem() = Search(
    id = id,
    title = title,
    imageUrl = imageUrl,
    isPremium = isPremium,
    rating = rating ?: 0.0f
)
