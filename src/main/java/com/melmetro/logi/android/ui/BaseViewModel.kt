/*
 * Gives view models a guest login whose progress appears in loginState: first loading, then the
 * result of userManager.loginGuestUser.
 */
package com.melmetro.logi.android.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.ext.asLiveData
import data.model.LoginDomain
import app.user.UserManager
import javax.inject.Inject
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    @Inject
    lateinit var userManager: UserManager

    // Guest login state
    private val _loginState = MutableLiveData<ApiResult<LoginDomain>>()
    val loginState = _loginState.asLiveData()

    fun loginAsGuest() {
        viewModelScope.launch {
            // With postValue, an observer may see only the result if both posts happen before the
            // main thread runs.
            _loginState.postValue(
                ApiResult.loading()
            )
            val result = userManager.loginGuestUser()
            // Post the result
            _loginState.postValue(result)
        }
    }

}
