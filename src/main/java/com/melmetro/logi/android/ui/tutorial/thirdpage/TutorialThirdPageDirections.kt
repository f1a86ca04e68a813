/*
 * Builds the navigation actions that can leave the third tutorial page: to the login graph, the
 * tab container graph or the trial screen. Only the trial action carries arguments, via a custom
 * NavDirections holding the source screen name.
 */
package com.melmetro.logi.android.ui.tutorial.thirdpage

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmetro.logi.android.R

/**
 * TutorialThirdPageFragment için Navigation Component Safe Args
 */
class TutorialThirdPageDirections private constructor() {
    companion object {
        fun getLoginGraphAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_tutorialThirdPageFragment_to_login_graph)
        }
        fun getTabContainerGraphAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_tutorialThirdPageFragment_to_tab_container_graph)
        }
        fun getTrialAction(redirectFrom: String = "tutorial_screen"): NavDirections {
            return TrialFragmentAction(redirectFrom)
        }
    }
    /**
     * Puts redirectFrom in the bundle under the key "redirectFrom"; with the default,
     * getTrialAction() yields "tutorial_screen".
     */
    private class TrialFragmentAction(
        val redirectFrom: String = "tutorial_screen"
    ) : NavDirections {
        override val actionId: Int get() {
            return R.id.action_tutorialThirdPageFragment_to_trialFragment
        }
        /**
         * A new Bundle is built on each read.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("redirectFrom", this@TrialFragmentAction.redirectFrom)
            }
        }
        /**
         * Two actions are equal, and hash alike, exactly when their redirectFrom strings match,
         * since every instance shares one action id.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrialFragmentAction) return false
            if (this.redirectFrom != other.redirectFrom) return false
            return true
        }
        override fun hashCode(): Int {
            return redirectFrom.hashCode()
        }
        override fun toString(): String {
            return "ActionTutorialThirdPageFragmentToTrialFragment(redirectFrom=$redirectFrom)"
        }
    }
}
