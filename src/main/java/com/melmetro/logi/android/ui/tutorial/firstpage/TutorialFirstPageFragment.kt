/*
 * Shows the first tutorial page and, when its continue button is pressed, navigates to the second
 * page through TutorialFirstPageDirections.
 */
package com.melmetro.logi.android.ui.tutorial.firstpage

import com.melmetro.logi.android.R
import app.binding.TutorialBaseBinding
import app.ext.navigateWithDirections
import app.ext.setOnClick

/**
 * Tutorial'ın birinci sayfası
 */
class TutorialFirstPageFragment :
    HiltTutorialFirstPageFragment<TutorialBaseBinding>(
        R.layout.fragment_tutorial_first_page
    ) {

    override suspend fun setupUi() {
        binding.btnContinue.setOnClick {
            navigateWithDirections(TutorialFirstPageDirections.getToSecondPageAction())
        }
    }

    override fun getScreenName(): String {
        return "tutorial_1st_page_screen"
    }

    /**
     * Reports this fragment's own destination id in the navigation graph to the base class.
     */
    override val destinationId: Int get() = R.id.tutorialFirstPageFragment
}
