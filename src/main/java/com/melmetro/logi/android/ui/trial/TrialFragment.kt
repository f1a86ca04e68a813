package com.melmetro.logi.android.ui.trial

import androidx.fragment.app.viewModels
import app.binding.PremiumFeaturesBaseBinding
import com.melmetro.logi.android.R
import ext.navigateWithDirections
import ext.setOnClick

/**
 * Premium trial introduction screen.
 */
class TrialFragment : HiltTrialFragment<PremiumFeaturesBaseBinding, TrialViewModel>(R.layout.fragment_trial) {

    /**
     * Screen name used to identify this screen; it matches the default redirect source for the
     * premium screen.
     */
    override val screenName: String
        get() = "premium_introduction_screen"

    override val destinationId: Int
        get() = R.id.trialFragment

    override val viewModel: TrialViewModel by viewModels()

    override suspend fun navigateToLoginWelcome() {
        navigateWithDirections(TrialFragmentDirections.toLoginWelcome())
    }

    override suspend fun navigateToTabContainer() {
        navigateWithDirections(TrialFragmentDirections.toTabContainer())
    }

    override suspend fun setupUi() {
        super.setupUi()

        // The shown flag is saved before leaving, so the next launch skips this screen.
        binding.btnContinue.setOnClick {
            viewModel.markTrialShown()
            onTrialCompleted()
        }

        // Subscribing leaves the flag unset, so the screen can appear again if the user backs out.
        binding.btnSubscribe.setOnClick {
            navigateWithDirections(TrialFragmentDirections.toPremiumFragment())
        }
    }
}
