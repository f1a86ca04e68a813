/*
 * Search result row; hasRating treats an exact 0f rating as no rating.
 */
package app.model

data class SearchUiModel(
    val id: Long,
    val title: String,
    val imageUrl: String,
    val isPremium: Boolean,
    val rating: Float
) {
    val hasRating: Boolean
        get() = rating != 0f
}
