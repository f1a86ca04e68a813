/*
 * Loads one story's details as soon as the view model is created and exposes the loading and final
 * results through storyState. The id comes from the storyId saved-state entry. A successful result
 * is also kept in story so formatProgressTime can turn a playback fraction into a formatted time.
 */
package com.melmetro.logi.android.ui.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.banners.ContentApi
import app.ext.asLiveData
import app.model.TaleDetailUiModel
import app.premium.DurationFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch

class PlayerViewModel @Inject constructor(
    private val talesRepository: ContentApi,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val mutableStoryState = MutableLiveData<ApiResult<TaleDetailUiModel>>()
    val storyState: LiveData<ApiResult<TaleDetailUiModel>> = mutableStoryState.asLiveData()

    var story: TaleDetailUiModel? = null
        private set

    init {
        viewModelScope.launch {
            fetchStoryDetails()
        }
    }

    private suspend fun fetchStoryDetails() {
        mutableStoryState.postValue(ApiResult.loading())

        val result = talesRepository.getStoryDetails(storyId).onSuccess {
            story = it
        }

        mutableStoryState.postValue(result)
    }

    fun formatProgressTime(percent: Float): String {
        return story?.let {
            // Percent is treated as a fraction of the duration; e.g. 0.5 of 180000 ms gives 90000
            // ms. Until a story has loaded, 00:00 is returned.
            DurationFormatter.formatDuration(it.durationMillis.times(percent).toLong())
        } ?: "00:00"
    }

    val storyId: Long
        get() = savedStateHandle.get<Long>("storyId") ?: 0

    private companion object
}
