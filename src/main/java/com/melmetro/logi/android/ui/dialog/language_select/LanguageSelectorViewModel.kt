/*
 * Builds the language list for the selection dialog from every Language value and marks the one
 * matching the stored user language. The load starts in init, so the LiveData first gets an empty
 * result and then a success with the full list. No result is ever an error here.
 */
package com.melmetro.logi.android.ui.dialog.language_select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.ext.asLiveData
import app.premium.Language
import storage.PrefManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class LanguageSelectorViewModel @Inject constructor(
    private val prefManager: PrefManager,
) : ViewModel() {

    private val _languages: MutableLiveData<ApiResult<List<LanguageUiModel>>> = MutableLiveData()
    val languages: LiveData<ApiResult<List<LanguageUiModel>>> = _languages.asLiveData()

    init {
        viewModelScope.launch {
            loadLanguages()
        }
    }

    private fun loadLanguages() {
        // The empty value is set before the list is built, so the dialog's onEmpty branch shows
        // the progress indicator.
        _languages.value = ApiResult.empty()
        val languages = buildLanguageList()

        _languages.value = ApiResult.success(languages)
    }

    private fun buildLanguageList(): List<LanguageUiModel> {
        val languageCode = getSelectedLanguageCode()
        val selectedLanguage = Language.fromCode(languageCode)

        // Each Language yields one row; isSelected is true only for the value Language.fromCode
        // returned for the stored code.
        return Language.values().map { language ->
            LanguageUiModel(
                key = language.languageCode,
                textResId = language.stringRes,
                isSelected = selectedLanguage == language,
            )
        }
    }

    private fun getSelectedLanguageCode(): String {
        // A stored user language is required; if userLanguage is null, the !! throws a
        // NullPointerException.
        return prefManager.userLanguage!!
    }
}
