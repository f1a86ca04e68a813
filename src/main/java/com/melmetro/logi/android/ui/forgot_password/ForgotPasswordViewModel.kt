/*
 * Checks the email held in saved UI state and, if it matches the address pattern, asks the auth
 * API to send a reset code. sendCode runs on the IO context. On a bad email it posts a CheckResult
 * with field errors to validation and makes no API call. Otherwise it posts a loading ApiResult to
 * result, then the API's answer. The email it reads comes from the shared state object that the UI
 * edits.
 */
package com.melmetro.logi.android.ui.forgot_password

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.api.CheckResult
import app.api.ErrorState
import app.banners.AuthApi
import app.ext.asLiveData
import app.ext.getOrPut
import app.premium.AppCoroutineScopes
import app.premium.SingleLiveEvent
import app.premium.UiMessage
import com.melmetro.logi.android.R
import data.model.MessageDomain
import kotlinx.coroutines.launch
import storage.PrefManager
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Forgot Password View Model
 *
 */
class ForgotPasswordViewModel @Inject constructor(
        private val savedStateHandle: SavedStateHandle,
        private val userRepository: AuthApi,
        private val prefManager: PrefManager
) : ViewModel() {

    private val emailPattern: Pattern by lazy { Patterns.EMAIL_ADDRESS }
    private val mutableResult = SingleLiveEvent<ApiResult<MessageDomain>>()
    val result: LiveData<ApiResult<MessageDomain>> = mutableResult.asLiveData()

    private val mutableValidation = SingleLiveEvent<CheckResult>()
    val validation: LiveData<CheckResult> = mutableValidation.asLiveData()

    val uiState: ForgotPasswordUiState
        get() = savedStateHandle.getOrPut(UI_STATE_KEY) {
            ForgotPasswordUiState() // Return empty UiState
        }

    /**
     * Sends Code to User to Reset Password
     */
    fun sendCode() = viewModelScope.launch(AppCoroutineScopes.ioContext) {

        val validationResult = CheckResult()
        val email = uiState.email

        // The whole string must match, so an empty email fails. The error is tied to the email
        // field's id.
        if (!emailPattern.matcher(email).matches()) {
            validationResult.errors.add(
                    ErrorState(
                            R.id.tf_forgotPasswordEmail,
                            UiMessage.ofResource(R.string.email_incorrect_error)
                    )
            )
        }

        // Only one rule exists, so this branch means the email failed its check.
        if (!validationResult.isEmpty) {
            mutableValidation.postValue(validationResult)
        } else {
            // postValue is used because this coroutine runs off the main thread. Loading is posted
            // before the call so observers can show progress while it runs.
            mutableResult.postValue(ApiResult.loading())
            val result = userRepository.forgotPassword(email)
            mutableResult.postValue(result)
        }
    }


    companion object {
        @Deprecated("Use SavedState")
        private val UI_STATE_KEY = ForgotPasswordViewModel::class.java.name + ".uiState"
    }
}
