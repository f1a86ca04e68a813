package app.banners

import app.api.ApiResult
import app.model.CategoryTale
import app.model.HomeItem
import app.model.Narrator
import app.model.Search
import app.model.TaleDetail
import app.model.TaleText
import app.premium.UiMessage
import paging.PagedDataModel

interface ContentApi {
    suspend fun getStoryDetail(storyId: Long): ApiResult<UiMessage>
    suspend fun getCategories(): ApiResult<List<Search>>
    suspend fun getFeaturedStory(): ApiResult<Narrator>
    /**
     * start gives the paging position for category stories. searchStories takes it the same way.
     * Both return a PagedDataModel.
     */
    suspend fun getCategoryStories(categoryId: Long, start: Long): ApiResult<PagedDataModel<CategoryTale>>
    suspend fun getStoryList(): ApiResult<List<Narrator>>
    suspend fun getStory(storyId: Long): ApiResult<TaleText>
    suspend fun getStoryGroups(): ApiResult<List<HomeItem>>
    /**
     * This is the only member that does not suspend, so it can be called outside a coroutine.
     */
    fun clearCache()
    suspend fun getStoryStatus(storyId: Long): ApiResult<TaleDetail>
    suspend fun getStoryInfo(storyId: Long): ApiResult<UiMessage>
    suspend fun searchStories(keyword: String, start: Long): ApiResult<PagedDataModel<Search>>
}
