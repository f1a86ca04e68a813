/*
 * Reads the current subscription state from the injected purchases callback manager and tells
 * whether that state counts as premium.
 */
package com.melmetro.logi.android.ui.premium

import activity.SubscriptionState
import app.purchases.AFTPurchases
import com.melmetro.logi.android.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PremiumViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var purchases: AFTPurchases

    /**
     * If the subscription state holds null, Free is used, so hasPremium then returns
     * Free.isPremium().
     */
    fun premiumState(): SubscriptionState =
        purchases.callbackManager.subscriptionState.value ?: SubscriptionState.Free

    fun hasPremium(): Boolean = premiumState().isPremium()
}
