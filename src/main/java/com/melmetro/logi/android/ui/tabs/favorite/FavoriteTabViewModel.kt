/*
 * Holds the favorites load result as LiveData and lets only one load run at a time. Each load
 * posts a loading state, then the repository result. init starts the first load, and loadFavorites
 * starts another only once loadJob is no longer active.
 */
package com.melmetro.logi.android.ui.tabs.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.model.SearchUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ext.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.banners.ContentApi
import storage.CacheDataSource

/**
 * Loads the favorites list from the repository.
 */
@HiltViewModel
class FavoriteTabViewModel @Inject constructor(
    private val repository: ContentApi,
    private val cacheDataSource: CacheDataSource
) : ViewModel() {

    private val mutableFavorites = MutableLiveData<ApiResult<List<SearchUiModel>>>()
    val favorites: LiveData<ApiResult<List<SearchUiModel>>> = mutableFavorites.asLiveData()

    /**
     * Always the most recently launched load.
     */
    private var loadJob: Job

    init {
        loadJob = viewModelScope.launch {
            loadFavoritesInternal()
        }
    }

    private suspend fun loadFavoritesInternal() {
        // If both posts happen before the main thread runs, LiveData dispatches only the last
        // value, so the observer may see just the result.
        mutableFavorites.postValue(ApiResult.loading())
        val result = repository.getFavorites()
        mutableFavorites.postValue(result)
    }

    /**
     * Reloads only if no other load is in progress.
     * Returns true if a reload was started.
     */
    fun loadFavorites(): Boolean {
        // isActive turns false once the job completes or is cancelled, so a new load can start
        // after a finished or failed one.
        if (loadJob.isActive) return false
        loadJob = viewModelScope.launch {
            loadFavoritesInternal()
        }
        return true
    }
}
