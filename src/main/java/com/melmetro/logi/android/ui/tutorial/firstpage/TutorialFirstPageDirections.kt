/*
 * Builds the navigation action from the first tutorial page to the second; the private constructor
 * leaves the companion function as the only entry point.
 */
package com.melmetro.logi.android.ui.tutorial.firstpage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmetro.logi.android.R

/**
 * TutorialFirstPageFragment için Navigation Component Safe Args
 */
class TutorialFirstPageDirections private constructor() {
    companion object {
        fun getToSecondPageAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_tutorialFirstPageFragment_to_tutorialSecondPageFragment)
        }
    }
}
