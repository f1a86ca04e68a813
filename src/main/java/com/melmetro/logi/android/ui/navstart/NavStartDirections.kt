/*
 * Wraps each navigation action that leaves the start fragment as an argument-free
 * ActionOnlyNavDirections, so callers can reach the consent, login, tab container, trial or
 * welcome graph without naming resource ids themselves.
 */
package com.melmetro.logi.android.ui.navstart

import com.melmetro.logi.android.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor blocks instantiation, so directions come only from the companion's
 * factory functions.
 */
class NavStartDirections private constructor() {
    companion object {
        fun toConsentGraph(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navStartFragment_to_consent_graph)
        }

        fun toLoginGraph(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navStartFragment_to_login_graph)
        }

        fun toTabContainerGraph(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navStartFragment_to_tab_container_graph)
        }

        fun toTrialGraph(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navStartFragment_to_trial_graph)
        }

        fun toWelcomeGraph(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navStartFragment_to_welcome_graph)
        }
    }
}
