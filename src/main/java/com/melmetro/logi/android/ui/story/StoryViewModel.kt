/*
 * Fetches one story by the saved-state id as soon as the view model is created. It publishes
 * loading and then the final ApiResult through the read-only story LiveData, and keeps the last
 * successful model in selectedStory.
 */
package com.melmetro.logi.android.ui.story

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.banners.ContentApi
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ext.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.TaleTextUiModel

@HiltViewModel
class StoryViewModel @Inject constructor(
    private val repository: ContentApi,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val mutableStory = MutableLiveData<ApiResult<TaleTextUiModel>>()
    val story = mutableStory.asLiveData()

    /**
     * The id is read from saved state on each access and is -1L when the key is missing; that
     * value is passed to getStory unchanged.
     */
    val storyId get() = savedStateHandle.get<Long>("storyId") ?: -1L
    var selectedStory: TaleTextUiModel? = null
        private set

    init {
        fetchData()
    }

    private fun fetchData() {
        viewModelScope.launch {
            mutableStory.value = ApiResult.loading()
            // The returned ApiResult, success or error, replaces the loading value. selectedStory
            // is assigned before publishing, so an observer of success already sees it set.
            mutableStory.value = repository.getStory(storyId).onSuccess {
                selectedStory = it
            }
        }
    }

    private companion object
}
