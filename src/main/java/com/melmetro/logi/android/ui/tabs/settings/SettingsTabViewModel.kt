/*
 * Backs the settings tab by loading narrator data, holding the chosen app language and deleting
 * the account. Results reach the screen as LiveData of ApiResult, each preceded by a loading
 * value. One-off dismiss, retry and message effects go through a buffered channel read as a flow.
 * A language change either updates only the stored preference and UI state, or goes through the
 * user manager before switching the locale and clearing the content cache.
 */
package com.melmetro.logi.android.ui.tabs.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.banners.ContentApi
import app.ext.asLiveData
import app.model.NarratorUiModel
import app.premium.Language
import app.premium.LocaleManager
import app.premium.SingleLiveEvent
import app.purchases.AFTPurchases
import app.user.UserManager
import com.melmetro.logi.android.ui.dialog.language_select.LanguageUiModel
import data.model.MessageDomain
import storage.PrefManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SettingsTabViewModel @Inject constructor(
    private val context: Context,
    private val prefManager: PrefManager,
    private val talesRepository: ContentApi,
    private val userManager: UserManager,
    aftPurchases: AFTPurchases
) : ViewModel() {

    var isBusy = false

    private val initState = aftPurchases.callbackManager.initState
    val subscriptionState = aftPurchases.callbackManager.subscriptionState

    private val mutableCurrentNarrator = MutableLiveData<ApiResult<NarratorUiModel>>()
    val narratorState = mutableCurrentNarrator.asLiveData()

    private val mutableNarrators = MutableLiveData<ApiResult<List<NarratorUiModel>>>()
    private val narrators = mutableCurrentNarrator.asLiveData()

    /**
     * This runs during construction, so a user language must already be stored or currentLanguage
     * throws.
     */
    private val mutableLanguage = MutableLiveData(currentLanguage().toLanguageUiModel())
    val languageState = mutableLanguage.asLiveData()

    /**
     * The channel is buffered, so send suspends only when the buffer is full, and receiveAsFlow
     * hands each effect to a single collector.
     */
    private val effectChannel: Channel<SettingsEffect> = Channel<SettingsEffect>(Channel.BUFFERED)
    val effects = effectChannel.receiveAsFlow()

    private val messageEvent = SingleLiveEvent<ApiResult<MessageDomain>>()
    val messageState = messageEvent.asLiveData()

    init {
        // Narrators are requested first, and the current narrator query starts only after that
        // call returns.
        viewModelScope.launch {
            queryNarrators()
            queryCurrentNarrator()
        }
    }

    private suspend fun queryCurrentNarrator() {
        // postValue dispatches on the main thread, so if the result is posted before that happens,
        // observers may see only the result and not the loading state.
        mutableCurrentNarrator.postValue(ApiResult.loading())
        val narratorsResult = talesRepository.getSelectedNarrator()
        mutableCurrentNarrator.postValue(narratorsResult)
    }

    private suspend fun queryNarrators() {
        mutableNarrators.postValue(ApiResult.loading())
        val narratorsResult = talesRepository.getNarrators()
        mutableNarrators.postValue(narratorsResult)
    }


    fun saveSelectedLanguage(selectedLanguageKey: String) {
        val currentLanguage = currentLanguage()

        val newLanguage = Language.fromCode(selectedLanguageKey)

        // When the language matches the stored one, nothing changes and no effect is sent.
        if (currentLanguage == newLanguage) return

        val currentContextLanguage = Language.fromContextCode(context, currentLanguage.languageCode)
        val selectedContextLanguage = Language.fromContextCode(context, selectedLanguageKey)

        // When both codes resolve to the same context language, only the stored preference and UI
        // model change, with no server call and no effect.
        if (currentContextLanguage == selectedContextLanguage) {
            prefManager.userLanguage = newLanguage.languageCode
            mutableLanguage.postValue(newLanguage.toLanguageUiModel())
        } else {
            viewModelScope.launch {
                // The screen is told to dismiss before the server call, so the outcome reaches it
                // only as a Retry or ShowMessage effect.
                effectChannel.send(SettingsEffect.Dismiss)

                val changeResult = userManager.changeLanguage(currentContextLanguage)

                changeResult.onSuccessSuspend {
                    LocaleManager.language = selectedContextLanguage.languageCode
                    prefManager.userLanguage = newLanguage.languageCode
                    // Cached content is cleared once the locale and preference have switched.
                    talesRepository.clearCache()
                    mutableLanguage.postValue(newLanguage.toLanguageUiModel())
                    effectChannel.send(SettingsEffect.Retry)
                }.onErrorSuspend { message ->
                    effectChannel.send(SettingsEffect.ShowMessage(message))
                }
            }
        }
    }

    private fun currentLanguage(): Language =
        Language.fromCode(prefManager.userLanguage!!)

    private fun Language.toLanguageUiModel() = LanguageUiModel(
        key = languageCode,
        textResId = stringRes,
        isSelected = true
    )

    /**
     * The Job is returned so callers can wait for the refresh or cancel it.
     */
    fun queryCurrentNarratorAsync(): Job = viewModelScope.launch {
        queryCurrentNarrator()
    }

    fun removeAccount() {
        viewModelScope.launch {
            // Loading is posted first, then whatever deleteAccount returns, both on the same
            // event.
            messageEvent.postValue(ApiResult.loading())

            val status = userManager.deleteAccount()

            messageEvent.postValue(status)
        }
    }

    fun isAutoLogin(): Boolean {
        return userManager.readAutoLogin()
    }
}
