/*
 * Shows the premium trial introduction and routes the user onward. Continuing records the intro as
 * shown and moves on, while subscribing opens the premium screen.
 */
package com.melmetro.logi.android.ui.trial

import androidx.fragment.app.viewModels
import app.binding.PremiumFeaturesBaseBinding
import com.melmetro.logi.android.R
import app.ext.navigateWithDirections
import app.ext.setOnClick

/**
 * Premium trial introduction screen.
 */
class TrialFragment : HiltTrialFragment<PremiumFeaturesBaseBinding, TrialViewModel>(R.layout.fragment_trial) {

    /**
     * Matches the default redirectFrom value in TrialFragmentDirections, so the premium screen
     * receives this same name when opened from here.
     */
    override fun getScreenName(): String =
        "premium_introduction_screen"

    override val destinationId: Int
        get() = R.id.trialFragment

    override val viewModel: TrialViewModel by viewModels()

    override suspend fun navigateToLogin() {
        navigateWithDirections(TrialFragmentDirections.toLoginWelcome())
    }

    override suspend fun navigateToTabs() {
        navigateWithDirections(TrialFragmentDirections.toTabContainer())
    }

    override suspend fun setupUi() {
        super.setupUi()

        // The flag is written first, so it is saved before this screen is left.
        binding.btnContinue.setOnClick {
            viewModel.markTrialShown()
            navigateNext()
        }

        // Relies on the default redirectFrom argument rather than passing one.
        binding.btnSubscribe.setOnClick {
            navigateWithDirections(TrialFragmentDirections.toPremiumFragment())
        }
    }
}
