/*
 * Checks the new and confirm password fields held in saved state and, when they pass, sends a
 * reset request through the injected API. Validation failures go to uiState, while the request's
 * loading and final results go to changeResult, both as single live events. The field values and
 * the pass key come from the SavedStateHandle, so the UI must write into the object from
 * getPersistedUiState before it calls changePassword.
 */
package com.melmetro.logi.android.ui.new_password

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.api.CheckResult
import app.api.ErrorState
import app.banners.AuthApi
import app.ext.asLiveData
import app.ext.getOrPut
import app.premium.SingleLiveEvent
import app.premium.UiMessage
import com.melmetro.logi.android.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class NewPasswordViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userRepository: AuthApi
) : ViewModel() {

    private val uiStateData = SingleLiveEvent<CheckResult>()
    val uiState = uiStateData.asLiveData()

    private val changeResultData = SingleLiveEvent<ApiResult<Unit>>()
    val changeResult = changeResultData.asLiveData()

    fun changePassword(email: String) {
        val errors = CheckResult()

        val newPassword = getPersistedUiState().newPassword
        val confirmPassword = getPersistedUiState().confirmPassword

        // Both length checks run, so each short field gets its own error; e.g. lengths 4 and 8
        // flag only the new-password field.
        if (newPassword.length < 6)
            errors.errors += ErrorState(
                R.id.tf_newPassword,
                UiMessage.ofResource(R.string.password_min_length_error, 6)
            )

        if (confirmPassword.length < 6)
            errors.errors += ErrorState(
                R.id.tf_confirmPassword,
                UiMessage.ofResource(R.string.password_min_length_error, 6)
            )

        // Matching is checked only after both lengths pass, so a short pair never also shows a
        // mismatch error.
        if (errors.isEmpty) {
            if (newPassword != confirmPassword)
                errors.errors += ErrorState(
                    R.id.tf_confirmPassword,
                    UiMessage.ofResource(R.string.passwords_do_not_match_error)
                )

            if (errors.isEmpty) {
                viewModelScope.launch {
                    // Loading is posted before the request so observers can show progress until
                    // the result replaces it.
                    changeResultData.postValue(ApiResult.loading())

                    val resultPayload = userRepository.resetPassword(
                        email = email,
                        password = newPassword,
                        passKey = loadPassKey()
                    )
                    changeResultData.postValue(resultPayload)
                }
            } else
                uiStateData.postValue(errors)
        } else
            uiStateData.postValue(errors)
    }

    private fun loadPassKey(): String {
        // A missing passKey entry becomes an empty string.
        return savedStateHandle.get<String>("passKey").orEmpty()
    }

    fun getPersistedUiState(): NewPasswordUiState {
        // Returns the object stored under UI_STATE_KEY, with a blank state as the fallback; its
        // fields are mutable, so edits made to it are what changePassword validates.
        return savedStateHandle.getOrPut(UI_STATE_KEY) { NewPasswordUiState() }
    }

    private companion object {
        private val UI_STATE_KEY = "${NewPasswordViewModel::class.java.name}.uiState"
    }
}
