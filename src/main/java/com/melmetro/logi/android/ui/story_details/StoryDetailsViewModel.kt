/*
 * Loads one story's details as soon as the view model is created and exposes them as LiveData
 * wrapped in ApiResult, first as loading and then as the repository result. The story id is read
 * from the SavedStateHandle key storyId. toggleItemSave works on currentItem, which only a
 * successful load sets, so it does nothing until the first load succeeds. It then adds or removes
 * the favorite, logs an analytics event on success and reloads the details so that isSaved
 * reflects the change. Purchase state comes straight from the purchases callback manager.
 */
package com.melmetro.logi.android.ui.story_details

import activity.SubscriptionState
import analytics.AFTAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ext.asLiveData
import app.model.TaleDetailUiModel
import app.premium.SingleLiveEvent
import app.premium.UiMessage
import app.purchases.AFTPurchases
import app.banners.ContentApi
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class StoryDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val talesRepository: ContentApi,
    private val aftPurchases: AFTPurchases,
    private val aftAnalytics: AFTAnalytics
) : ViewModel() {
    private val purchaseState = aftPurchases
        .callbackManager.subscriptionState

    companion object

    fun getPurchases(): LiveData<SubscriptionState> {
        return purchaseState
    }

    var currentItem: TaleDetailUiModel? = null

    private val mutableItem: MutableLiveData<ApiResult<TaleDetailUiModel>> = MutableLiveData()
    val item: LiveData<ApiResult<TaleDetailUiModel>> = mutableItem.asLiveData()

    private val mutableSaveState = SingleLiveEvent<ApiResult<UiMessage>>()
    val saveState: LiveData<ApiResult<UiMessage>> = mutableSaveState.asLiveData()

    init {
        viewModelScope.launch {
            queryTaleDetails()
        }
    }

    /**
     * A missing storyId falls back to -1, and that value is still sent to getStoryDetails.
     */
    fun getStoryId(): Long = savedStateHandle.get<Long>("storyId") ?: -1

    private suspend fun queryTaleDetails() {
        mutableItem.value = ApiResult.loading()

        // On failure currentItem keeps its earlier value, so a later toggle acts on the last story
        // that loaded.
        val result = talesRepository.getStoryDetails(getStoryId())
        result.onSuccess {
            currentItem = it
        }

        mutableItem.value = result
    }

    fun toggleItemSave() {
        viewModelScope.launch {
            // Returns without any saveState update when no details have loaded yet.
            val item = currentItem ?: return@launch
            mutableSaveState.value = ApiResult.loading()

            if (!item.isSaved) { //save
                val result = talesRepository.addToFavorites(item.id)
                result.onSuccessSuspend {
                    aftAnalytics.logEvent("story_favorited",
                        "storyId" to item.id,
                        "title" to item.title,
                        "isStoryPremium" to item.isPremium
                    )
                    // The reload runs only on success; item stays the snapshot taken at the start
                    // of this call.
                    queryTaleDetails() //update is_saved for this item
                }
                mutableSaveState.value = result
            }
            else {//unsave
                val result = talesRepository.removeFromFavorites(item.id)
                result.onSuccessSuspend {
                    aftAnalytics.logEvent("story_unfavorited",
                        "storyId" to item.id,
                        "title" to item.title,
                        "isStoryPremium" to item.isPremium
                    )
                    queryTaleDetails() //update is_saved for this item
                }
                mutableSaveState.value = result
            }
        }
    }
}
