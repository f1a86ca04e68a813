/*
 * Checks the registration form kept in saved state and, if it passes, asks UserManager to register
 * the user, publishing results as one-shot LiveData events. The form lives in SavedStateHandle
 * under the key "uiState", which getCurrentUiState reads or seeds with an empty RegisterUiState.
 * register gathers every failing field into one CheckResult before deciding. Any errors go to
 * validationErrors and stop the request; otherwise registerResult gets a loading value and then
 * the call's result. loginWithGoogle follows the same loading-then-result pattern on
 * googleLoginResult.
 */
package com.melmetro.logi.android.ui.login_register.register

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.api.CheckResult
import app.api.ErrorState
import com.melmetro.logi.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ext.asLiveData
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch
import data.model.LoginDomain
import data.model.MessageDomain
import app.premium.AppCoroutineScopes
import app.premium.SingleLiveEvent
import app.premium.UiMessage
import app.user.UserManager

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userManager: UserManager,
) : ViewModel(){

    private val mutableRegisterResult = SingleLiveEvent<ApiResult<MessageDomain>>()
    val registerResult: LiveData<ApiResult<MessageDomain>> = mutableRegisterResult.asLiveData()

    private val mutableGoogleLoginResult = SingleLiveEvent<ApiResult<LoginDomain>>()
    val googleLoginResult: LiveData<ApiResult<LoginDomain>> = mutableGoogleLoginResult.asLiveData()

    private val mutableValidationErrors = SingleLiveEvent<CheckResult>()
    val validationErrors: LiveData<CheckResult> = mutableValidationErrors.asLiveData()

    private val emailVerifier: Pattern by lazy { Patterns.EMAIL_ADDRESS }

    /**
     * Observes the same key that getCurrentUiState writes, so it stays null until a state is
     * seeded or set, and then emits that state.
     */
    val uiState: LiveData<RegisterUiState?> = savedStateHandle.getLiveData("uiState")

    // Creates and stores a default state when none is saved yet
    fun getCurrentUiState(): RegisterUiState =
        savedStateHandle.get<RegisterUiState>("uiState") ?: RegisterUiState().also {
            savedStateHandle.set("uiState", it)
        }

    fun register() = viewModelScope.launch(AppCoroutineScopes.ioContext) {
        // Validate the input before sending the registration request
        val checkResult = CheckResult()
        // Every check runs, so a two-letter username with a five-character password yields two
        // errors at once; the numbers given to the messages match these thresholds.
        if (getCurrentUiState().registerUsername.length < 3) {
            checkResult.errors.add(
                ErrorState(R.id.tf_registerUsername, UiMessage.ofResource(R.string.username_min_length_error, 3))
            )
        }
        if (getCurrentUiState().registerPassword.length < 6) {
            checkResult.errors.add(
                ErrorState(R.id.tf_registerPassword, UiMessage.ofResource(R.string.password_min_length_error, 6))
            )
        }
        // The platform EMAIL_ADDRESS pattern has to match the whole string, so an empty email
        // always fails here.
        if (!emailVerifier.matcher(getCurrentUiState().registerEmail).matches()) {
            checkResult.errors.add(
                ErrorState(R.id.tf_registerEmail, UiMessage.ofResource(R.string.email_incorrect_error))
            )
        }
        if (!checkResult.isEmpty) {
            // postValue is needed because this coroutine runs on the IO context rather than the
            // main thread.
            mutableValidationErrors.postValue(checkResult)
            return@launch
        }
        mutableRegisterResult.postValue(ApiResult.loading())
        val username = getCurrentUiState().registerUsername
        val password = getCurrentUiState().registerPassword
        val email = getCurrentUiState().registerEmail
        val result = userManager.registerUser(username, email, password)
        // Whatever registerUser returns, success or error, is posted unchanged and replaces the
        // earlier loading value.
        mutableRegisterResult.postValue(result)
    }

    fun loginWithGoogle() {
        // Unlike register, this uses viewModelScope's default main dispatcher and does no
        // validation first.
        viewModelScope.launch {
            mutableGoogleLoginResult.postValue(ApiResult.loading())
            val result = userManager.loginUserWithGoogle()
            mutableGoogleLoginResult.postValue(result)
        }
    }
}
