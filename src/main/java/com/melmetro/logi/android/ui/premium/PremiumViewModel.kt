package com.melmetro.logi.android.ui.premium

import com.melmetro.logi.android.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PremiumViewModel @Inject constructor() : BaseViewModel() {

    /**
     * This reads the premium state on every call rather than storing it, so the answer reflects
     * the latest state.
     */
    fun hasPremium(): Boolean = premiumState().isPremium
}
