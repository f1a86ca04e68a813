/*
 * Wraps the premium screen's two argument-free navigation actions, to login welcome and to the tab
 * container, as NavDirections, and the private constructor leaves the companion factories as the
 * only way in.
 */
package com.melmetro.logi.android.ui.premium

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmetro.logi.android.R.id as ViewIds

class PremiumFragmentDirections private constructor() {
    companion object {
        fun toLoginWelcome(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_premiumFragment_to_loginWelcomeFragment)
        }

        fun toTabContainer(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_premiumFragment_to_tabContainerFragment)
        }
    }
}
