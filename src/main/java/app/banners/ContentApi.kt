/*
 * Declares the content calls for story groups, category pages, search, story details and text,
 * narrators and favorites. Every member except clearCache suspends and returns an ApiResult.
 */
package app.banners

import app.api.ApiResult
import app.model.CategoryTaleUiModel
import app.model.HomeItemUiModel
import app.model.NarratorUiModel
import app.model.SearchUiModel
import app.model.TaleDetailUiModel
import app.model.TaleTextUiModel
import app.premium.UiMessage
import paging.PagedDataModel

interface ContentApi {
    suspend fun removeFromFavorites(storyId: Long): ApiResult<UiMessage>
    suspend fun getFavorites(): ApiResult<List<SearchUiModel>>
    suspend fun getSelectedNarrator(): ApiResult<NarratorUiModel>
    /**
     * start positions the requested page, and the results arrive as a PagedDataModel.
     */
    suspend fun getCategoryStories(categoryId: Long, start: Long): ApiResult<PagedDataModel<CategoryTaleUiModel>>
    suspend fun getNarrators(): ApiResult<List<NarratorUiModel>>
    suspend fun getStory(storyId: Long): ApiResult<TaleTextUiModel>
    suspend fun getStoryGroups(): ApiResult<List<HomeItemUiModel>>
    /**
     * This is the only member that does not suspend, and it returns nothing, so it can be called
     * outside a coroutine.
     */
    fun clearCache()
    suspend fun getStoryDetails(storyId: Long): ApiResult<TaleDetailUiModel>
    suspend fun addToFavorites(storyId: Long): ApiResult<UiMessage>
    suspend fun searchStories(keyword: String, start: Long): ApiResult<PagedDataModel<SearchUiModel>>
}
