/*
 * Builds the navigation action from the second tutorial page to the third; the private constructor
 * leaves the companion function as the only entry point.
 */
package com.melmetro.logi.android.ui.tutorial.secondpage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmetro.logi.android.R

/**
 * TutorialSecondPageFragment için Navigation Component Safe Args
 */
class TutorialSecondPageDirections private constructor() {
    companion object {
        fun getToThirdPageAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_tutorialSecondPageFragment_to_tutorialThirdPageFragment)
        }
    }
}
