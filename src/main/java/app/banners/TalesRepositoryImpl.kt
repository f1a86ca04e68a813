/*
 * Implements ContentApi by building an authorized StoryService for each call, running the call
 * through apiRequestManager.performRequest and mapping the ApiResult into UI models. Narrator
 * lists and story details go through cacheDataSource, so a cached value can answer instead of the
 * network. Favorite changes also patch the cached current item. The selected narrator id lives in
 * prefManager, and chooseNarrator runs before the narrator reads so that a stored id points into
 * the list just loaded.
 */
package app.banners

import android.util.Base64
import app.api.ApiResult
import app.data.remote.ApiRequestManager
import app.data.remote.StoryService
import app.ext.longOrDefault
import app.model.CategoryTaleUiModel
import app.model.HomeItemUiModel
import app.model.NarratorUiModel
import app.model.SearchUiModel
import app.model.TaleDetailUiModel
import app.model.TaleTextUiModel
import app.premium.UiMessage
import app.purchases.AFTPurchases
import app.user.LocalizedInterfaceFactory
import data.model.NarratorModel
import data.model.toCategoryPagedTales
import data.model.toDomain
import data.model.toHomeItem
import data.model.toSearchItem
import data.model.toSearchResult
import data.model.toTaleDetail
import data.model.toTaleText
import paging.PagedDataModel
import storage.CacheDataSource
import storage.PrefManager

class TalesRepositoryImpl(
    private val apiRequestManager: ApiRequestManager,
    private val remoteModuleHolder: LocalizedInterfaceFactory,
    private val aftPurchases: AFTPurchases,
    private val cacheDataSource: CacheDataSource,
    private val prefManager: PrefManager,
) : ContentApi {

    // Stores a narrator from the list as selected when no stored selection matches it.
    private suspend fun chooseNarrator(narratorList: List<NarratorModel>) {
        // An empty list leaves the stored id unchanged.
        if (narratorList.isNotEmpty()) {
            val selectedNarratorId = prefManager.selectedNarratorId
            // -1 stands for no selection yet: with ids [3, 7], 7 is stored.
            if (selectedNarratorId == -1L) {
                prefManager.setSelectedNarratorId(narratorList.last().narratorId)
            } else {
                val narrator = narratorList.find { narrator ->
                    selectedNarratorId == narrator.narratorId
                }
                // A stale id is replaced the same way: stored 5 with ids [3, 7] becomes 7, while
                // stored 3 is kept.
                if (narrator == null) {
                    prefManager.setSelectedNarratorId(narratorList.last().narratorId)
                }
            }
        }
    }

    override suspend fun removeFromFavorites(storyId: Long): ApiResult<UiMessage> =
        apiRequestManager.performRequest {
            createRemoteApi().removeSavedStory(mapOf("storyId" to storyId))
        }.onSuccess {
            // Only a cached item for this same story is updated, so a detail screen read from the
            // cache shows the new saved state without refetching.
            val cachedTale = cacheDataSource.currentItem
            if (cachedTale != null && cachedTale.id == storyId) {
                cacheDataSource.currentItem = cachedTale.copy(isSaved = false)
                cacheDataSource.cacheEnabled = true
            }
        }.map { response -> UiMessage.ofText(response.message ?: "") }

    override suspend fun getFavorites(): ApiResult<List<SearchUiModel>> =
        apiRequestManager.performRequest {
            createRemoteApi().getSavedPage()
        }.map { it.map { item -> item.toSearchItem() } }

    override suspend fun getSelectedNarrator(): ApiResult<NarratorUiModel> {
        // The lambda fetches the narrator list from the server, and cacheDataSource decides
        // whether a stored list is used instead.
        return cacheDataSource.getOrPutNarrators {
            apiRequestManager.performRequest {
                createRemoteApi().getNarrators()
            }
        }.mapSuccessSuspend { narrators ->
            chooseNarrator(narrators)
            narrators.find { narrator ->
                val narratorId = loadSelectedNarratorId()
                narrator.toDomain(narratorId).isSelected
            } ?: NarratorModel(-1L, "")
        }.map { narrators ->
            val narratorId = loadSelectedNarratorId()
            // The chosen model is converted with the stored id read again.
            narrators.toDomain(narratorId)
        }
    }

    override suspend fun getCategoryStories(categoryId: Long, page: Long): ApiResult<PagedDataModel<CategoryTaleUiModel>> =
        apiRequestManager.performRequest {
            createRemoteApi().getTalesByCategoryId(categoryId, page)
        }.map { it.toCategoryPagedTales(aftPurchases.hasActiveSubscription()) }

    override suspend fun getNarrators(): ApiResult<List<NarratorUiModel>> {
        return cacheDataSource.getOrPutNarrators {
            apiRequestManager.performRequest {
                createRemoteApi().getNarrators()
            }
        }.mapSuccessSuspend { storyList ->
            chooseNarrator(storyList)
            // Each narrator is converted with the stored id, so the selected flag follows the
            // preference that chooseNarrator may just have changed.
            storyList.map { narrator ->
                val narratorId = loadSelectedNarratorId()
                narrator.toDomain(narratorId)
            }
        }
    }

    override suspend fun getStory(storyId: Long): ApiResult<TaleTextUiModel> {
        // The cache answers only when its item has this story id; otherwise the lambda fetches and
        // stores the story.
        return cacheDataSource.getOrPutNarrator({ it?.id == storyId }) {
            apiRequestManager.performRequest {
                // When no narrator was chosen, this sends -1.
                val narratorId = loadSelectedNarratorId()
                createRemoteApi().getStoryDetails(storyId, narratorId)
            }
        }.map { it.toTaleText() }
    }

    override suspend fun getStoryGroups(): ApiResult<List<HomeItemUiModel>> =
        apiRequestManager.performRequest {
            createRemoteApi().getHomePage()
        }.map { pages ->
            pages.filterNot { it.items.isEmpty() }
                .map { it.toHomeItem(aftPurchases.hasActiveSubscription()) }
        }

    override fun clearCache() {
        cacheDataSource.clearCache()
    }

    override suspend fun getStoryDetails(storyId: Long): ApiResult<TaleDetailUiModel> {
        return cacheDataSource.getOrPutNarrator({ it?.id == storyId }) {
            apiRequestManager.performRequest {
                // Unlike getStory, this falls back to 1 through longOrDefault, so
                // the two detail calls can send different narrator ids for the same story.
                val narratorId = loadSelectedNarratorId().longOrDefault(1)
                createRemoteApi().getStoryDetails(
                    storyId,
                    narratorId
                )
            }
        }.map { it.toTaleDetail() }
    }

    override suspend fun addToFavorites(storyId: Long): ApiResult<UiMessage> =
        apiRequestManager.performRequest {
            // Mirrors removeFromFavorites, but marks the cached item as saved.
            createRemoteApi().saveStory(mapOf("storyId" to storyId))
        }.onSuccess {
            val cached = cacheDataSource.currentItem
            if (cached != null && cached.id == storyId) {
                cacheDataSource.currentItem = cached.copy(isSaved = true)
                cacheDataSource.cacheEnabled = true
            }
        }.map { response -> UiMessage.ofText(response.message ?: "") }

    override suspend fun searchStories(
        keyword: String,
        start: Long
    ): ApiResult<PagedDataModel<SearchUiModel>> =
        apiRequestManager.performRequest {
            // The keyword is sent Base64-encoded, not as raw text, with no line break.
            val query = Base64.encodeToString(keyword.toByteArray(), Base64.NO_WRAP)
            // start is passed through unchanged as the paging position.
            createRemoteApi().getSearchedStories(query, start)
        }.map { it.toSearchResult() }

    /**
     * A fresh service comes from the factory on every request, inside the request lambda.
     */
    private fun createRemoteApi(): StoryService = remoteModuleHolder.getAuthorizedInterface()

    private fun loadSelectedNarratorId(): Long {
        // Turns the stored preference into a Long, using -1 when it has no usable value.
        return prefManager.selectedNarratorId.longOrDefault(-1L)
    }
}
