/*
 * Builds the navigation actions that lead out of the trial screen. The login and tab actions carry
 * no arguments, while the premium action packs a redirectFrom string into its bundle. The private
 * constructor means the companion's factory functions are the only way to get these actions.
 */
package com.melmetro.logi.android.ui.trial

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Navigation directions for TrialFragment.
 */
class TrialFragmentDirections private constructor() {
    companion object {
        fun toLoginWelcome(): NavDirections = ActionOnlyNavDirections(
            com.melmetro.logi.android.R.id.action_trialFragment_to_loginWelcomeFragment
        )

        fun toPremiumFragment(redirectFrom: String = "premium_introduction_screen"): NavDirections =
            ActionTrialFragmentToPremiumFragment(redirectFrom)

        fun toTabContainer(): NavDirections = ActionOnlyNavDirections(
            com.melmetro.logi.android.R.id.action_trialFragment_to_tabContainerFragment
        )
    }

    /**
     * As a data class, two instances with the same redirectFrom compare equal.
     */
    private data class ActionTrialFragmentToPremiumFragment(
        val redirectFrom: String = "premium_introduction_screen"
    ) : NavDirections {
        override val actionId = com.melmetro.logi.android.R.id.action_trialFragment_to_premiumFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("redirectFrom", redirectFrom)
            }
    }
}
