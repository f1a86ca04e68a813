/*
 * Supplies the navigation action from the consent screen into the welcome graph, as action-only
 * directions with no arguments.
 */
package com.melmetro.logi.android.ui.consent

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmetro.logi.android.R

class ConsentFragmentDirections() {

    companion object {
        fun actionToWelcomeGraph(): NavDirections {
            return ActionOnlyNavDirections(
                R.id.action_consentFragment_to_welcome_graph
            )
        }
    }
}
