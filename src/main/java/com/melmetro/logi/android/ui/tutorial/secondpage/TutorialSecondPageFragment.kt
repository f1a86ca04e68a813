/*
 * Shows the second tutorial page and, when its continue button is pressed, navigates to the third
 * page through TutorialSecondPageDirections.
 */
package com.melmetro.logi.android.ui.tutorial.secondpage

import com.melmetro.logi.android.R
import app.binding.TutorialBinding
import app.ext.navigateWithDirections
import app.ext.setOnClick

/**
 * Tutorial'ın ikinci sayfası
 */
class TutorialSecondPageFragment : HiltTutorialSecondPageFragment<TutorialBinding>(R.layout.fragment_tutorial_second_page) {

    override suspend fun setupUi() {
        binding.continueButton.setOnClick {
            navigateWithDirections(TutorialSecondPageDirections.getToThirdPageAction())
        }
    }

    /**
     * Fixed screen name, numbered like the other tutorial pages' names.
     */
    override fun getScreenName(): String {
        return "tutorial_2nd_page_screen"
    }
}
