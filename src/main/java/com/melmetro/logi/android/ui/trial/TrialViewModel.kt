package com.melmetro.logi.android.ui.trial

import com.melmetro.logi.android.ui.BaseViewModel
import javax.inject.Inject
import storage.PrefManager

/**
 * ViewModel for TrialFragment.
 */
class TrialViewModel @Inject constructor(
    private val prefManager: PrefManager
) : BaseViewModel() {

    /**
     * Mark the premium introduction as shown.
     */
    suspend fun markTrialShown() {
        // Suspends until the preference write finishes.
        prefManager.setTrialPassed()
    }
}
