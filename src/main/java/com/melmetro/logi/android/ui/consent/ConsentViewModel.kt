/*
 * Holds the two consent checkbox flags, restoring them from the saved state handle when present,
 * and blocks moving on until both are set. Each toggle flips one flag on a single shared state
 * object, logs the choice and posts that object to observers. proceed checks terms before privacy,
 * then records consent, turns analytics on and enables push-messaging auto-init.
 */
package com.melmetro.logi.android.ui.consent

import analytics.AFTAnalytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ext.asLiveData
import app.premium.UiMessage
import com.google.firebase.messaging.FirebaseMessaging
import com.melmetro.logi.android.R
import javax.inject.Inject
import storage.PrefManager

class ConsentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val prefManager: PrefManager,
    private val aftAnalytics: AFTAnalytics
) : ViewModel() {
    private val mutableUiState: MutableLiveData<ConsentUiState>

    private val uiState: ConsentUiState

    init {
        // Reuses the state saved under "uiState" if there is one, otherwise starts fresh, and
        // stores that same instance back. The toggles change it in place rather than replacing it.
        val state = savedStateHandle.get<ConsentUiState>("uiState")

        uiState = state ?: ConsentUiState()

        mutableUiState = MutableLiveData(uiState)

        savedStateHandle.set("uiState", uiState)
    }

    suspend fun proceed(): Pair<Boolean, UiMessage?> {
        if (uiState.isTermsOfUseChecked.not()) {
            return Pair(false, UiMessage.ofResource(R.string.error_consent_terms_click))
        }
        if (uiState.isPrivacyPolicyChecked.not()) {
            return Pair(false, UiMessage.ofResource(R.string.error_consent_privacy_click))
        }

        prefManager.setConsentPassed()
        aftAnalytics.setActive(active = true)

        // Any exception from the messaging calls is swallowed, so proceed still reports success
        // once consent has been stored.
        runCatching {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true)
            FirebaseMessaging.getInstance().token
        }

        return Pair(true, null)
    }

    fun togglePrivacyPolicy() {
        uiState.isPrivacyPolicyChecked = !uiState.isPrivacyPolicyChecked
        aftAnalytics.logEvent(
            "consent_privacy_policy_action",
            "user_choice" to uiState.isPrivacyPolicyChecked,
        )
        publishState()
    }

    fun toggleTermsOfUse() {
        uiState.isTermsOfUseChecked = !uiState.isTermsOfUseChecked
        aftAnalytics.logEvent(
            "consent_terms_of_use_action",
            "user_choice" to uiState.isTermsOfUseChecked,
        )
        publishState()
    }

    private fun publishState() {
        // postValue can be called from any thread and delivers on the main thread; it posts the
        // same changed instance every time.
        mutableUiState.postValue(uiState)
    }

    val getUiState = mutableUiState.asLiveData()
}
