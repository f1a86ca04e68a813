/*
 * Runs the start screen's existing-user login check and exposes the flags used to route from it.
 * checkUser launches the login in viewModelScope and posts every result it receives to state,
 * holding back a non-loading result until a minimum display time has passed. The query functions
 * read entitlement, login status and stored preference flags synchronously.
 */
package com.melmetro.logi.android.ui.navstart

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.ext.asLiveData
import app.purchases.AFTPurchases
import app.user.UserManager
import data.model.LoginDomain
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import storage.PrefManager

class NavStartViewModel @Inject constructor(
    private val userManager: UserManager,
    private val prefManager: PrefManager,
    private val aftPurchases: AFTPurchases
) : ViewModel() {

    /**
     * Only this view model writes results, and observers see them through the read-only state.
     */
    private val mutableState: MutableLiveData<ApiResult<LoginDomain>> = MutableLiveData()
    val state: LiveData<ApiResult<LoginDomain>> = mutableState.asLiveData()

    fun checkUser() {
        // This is taken before the launch, so the elapsed time covers the whole login call.
        // elapsedRealtime is monotonic, so wall-clock changes do not affect it.
        val startTime = SystemClock.elapsedRealtime()

        viewModelScope.launch {
            userManager.loginExistingUser { result ->
                if (result.isLoading) {
                    // Loading results are posted at once, so they always land before the final
                    // result, which waits out the minimum display time.
                    mutableState.postValue(result)
                } else {
                    // Keep the start screen up for at least 500 ms before posting the result
                    val elapsed = SystemClock.elapsedRealtime() - startTime
                    val minDelay = 500L
                    // For example, a login finishing after 120 ms leaves 380 ms to wait. After 700
                    // ms the value is -200, and the result posts immediately.
                    val remainingDelay = minDelay - elapsed
                    if (remainingDelay > 0) {
                        delay(remainingDelay)
                        mutableState.postValue(result)
                    } else {
                        mutableState.postValue(result)
                    }
                }
            }
        }
    }

    /**
     * This is true only when the user holds no entitlement and the trial-passed flag is still
     * unset.
     */
    fun needsOnboarding(): Boolean {
        return !aftPurchases.isEntitled() && !prefManager.isTrialPassed
    }

    fun isLoggedIn(): Boolean {
        return userManager.isLoggedIn()
    }

    fun hasSeenIntro(): Boolean {
        return prefManager.isTutorialShown
    }

    fun isConsentPassed(): Boolean {
        return prefManager.isConsentPassed
    }
}
