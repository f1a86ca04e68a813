/*
 * Loads the narrator list for the selector dialog and applies the narrator the user picks. Loading
 * starts once, when the view model is created: narrators first shows a loading state, then the
 * result from ContentApi. Selecting a narrator clears the cached current item, resets the player
 * and stores the narrator id.
 */
package com.melmetro.logi.android.ui.dialog.narrator_select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.banners.ContentApi
import app.ext.asLiveData
import app.model.NarratorUiModel
import app.player.PlayerManager
import storage.CacheDataSource
import storage.PrefManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class NarratorSelectorViewModel @Inject constructor(
    private val repository: ContentApi,
    private val prefManager: PrefManager,
    private val cacheDataSource: CacheDataSource,
    private val playerManager: PlayerManager
) : ViewModel() {

    private val mutableNarrators = MutableLiveData<ApiResult<List<NarratorUiModel>>>()
    val narrators = mutableNarrators.asLiveData()

    init {
        viewModelScope.launch {
            queryNarrators()
        }
    }

    private suspend fun queryNarrators() {
        // Observers see loading first, and the repository result then replaces it; assigning value
        // directly is valid because viewModelScope runs on the main dispatcher.
        mutableNarrators.value = ApiResult.loading()
        mutableNarrators.value = repository.getNarrators()
    }

    suspend fun selectNarrator(narratorUiModel: NarratorUiModel): Boolean {
        // Player state is read before the reset, so the returned value shows whether playback had
        // started before this selection.
        val status = playerManager.hasStarted()

        cacheDataSource.currentItem = null
        playerManager.resetPlayer()
        prefManager.setSelectedNarratorId(narratorUiModel.narratorId)

        return status
    }

}
