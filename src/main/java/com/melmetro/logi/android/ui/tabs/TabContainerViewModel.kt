package com.melmetro.logi.android.ui.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.banners.ContentApi

@HiltViewModel
class TabContainerViewModel @Inject constructor(
    private val talesRepository: ContentApi,
) : ViewModel() {

    var selectedTab: Int = 0

    /**
     * The returned Job lets a caller cancel or await the fetch; the result of getNarrators is not
     * kept, and it is cancelled with the ViewModel.
     */
    fun fetchNarrators(): Job =
        viewModelScope.launch {
            talesRepository.getNarrators()
        }

}
