/*
 * Drives the login screen. Form state lives in a SavedStateHandle under "state". Email sign-in is
 * validated first, and failures are emitted on errors. Sign-in results go out on navigation:
 * loading first, then the ApiResult, with analytics logging success or error.
 */
package com.melmetro.logi.android.ui.login_register.login

import analytics.AFTAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.api.CheckResult
import app.api.ErrorState
import app.ext.asLiveData
import app.premium.SingleLiveEvent
import app.premium.UiMessage
import app.user.UserManager
import com.melmetro.logi.android.R
import data.model.LoginDomain
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userManager: UserManager,
    private val aftAnalytics: AFTAnalytics
) : ViewModel() {

    /**
     * Stays empty until currentState first stores a default LoginState.
     */
    val state: LiveData<LoginState> = savedStateHandle.getLiveData(STATE_KEY)

    private val mutableErrors = SingleLiveEvent<CheckResult>()
    val errors: LiveData<CheckResult> = mutableErrors.asLiveData()

    private val mutableNavigation = SingleLiveEvent<ApiResult<LoginDomain>>()
    val navigation: LiveData<ApiResult<LoginDomain>> = mutableNavigation.asLiveData()

    /**
     * When nothing is stored yet, a default LoginState is saved, so later reads return that same
     * stored value.
     */
    fun currentState(): LoginState =
        savedStateHandle.get<LoginState>(STATE_KEY) ?: LoginState().also {
            savedStateHandle[STATE_KEY] = it
        }

    fun onLoginClick() {
        val state = currentState()
        val checkResult = CheckResult()
        // Both checks run, so a blank email and the password "abc12" (length 5) are reported
        // together.
        if (state.email.isBlank()) {
            checkResult.errors.add(ErrorState(R.id.tf_loginUsername, UiMessage.ofResource(R.string.email_incorrect_error)))
        }
        if (state.password.length < 6) {
            checkResult.errors.add(ErrorState(R.id.tf_loginPassword, UiMessage.ofResource(R.string.password_min_length_error, 6)))
        }
        // Any error stops the login, and no loading value is emitted.
        if (checkResult.hasErrors) {
            mutableErrors.value = checkResult
            return
        }
        login { userManager.loginUser(state.email, state.password) }
    }

    fun onGoogleLoginClick() {
        login { userManager.loginUserWithGoogle() }
    }

    /**
     * viewModelScope runs on the main dispatcher, so assigning value is allowed here. Observers
     * get the loading value before the call and the result after it.
     */
    private fun login(block: suspend () -> ApiResult<LoginDomain>) {
        viewModelScope.launch {
            mutableNavigation.value = ApiResult.loading()
            val result = block()
            aftAnalytics.logEvent(if (result.isSuccess) "login_success" else "login_error")
            mutableNavigation.value = result
        }
    }

    private companion object {
        const val STATE_KEY = "state"
    }
}
