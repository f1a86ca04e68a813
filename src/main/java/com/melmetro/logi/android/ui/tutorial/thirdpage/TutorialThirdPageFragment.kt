/*
 * Shows the third tutorial page; its continue button marks the tutorial complete and then leaves
 * either through navigateNext, for users with an active purchase, or to the trial screen. The
 * login and tab container overrides supply the two graph destinations using
 * TutorialThirdPageDirections.
 */
package com.melmetro.logi.android.ui.tutorial.thirdpage

import androidx.fragment.app.viewModels
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.tutorial.TutorialViewModel
import app.binding.OnboardingBinding
import app.ext.navigateWithDirections
import app.ext.setOnClick

/**
 * Tutorial'ın üçüncü sayfası
 * Son tutorial sayfası, kullanıcıyı trial ekranına veya sonraki akışa yönlendirir
 */
class TutorialThirdPageFragment : HiltTutorialThirdPageFragment<OnboardingBinding, TutorialViewModel>(
    R.layout.fragment_tutorial_third_page
) {

    /**
     * Scoped to this fragment by viewModels().
     */
    override val viewModel: TutorialViewModel by viewModels()

    override suspend fun setupUi() {
        super.setupUi()

        binding.continueButton.setOnClick {
            // Suspends until completeTutorial returns, so the tutorial is marked done before
            // either navigation starts.
            viewModel.completeTutorial()

            // Aktif satın alması olan kullanıcı trial ekranını atlar
            if (viewModel.hasActivePurchase()) {
                navigateNext()
            } else {
                // Uses the default redirectFrom, "tutorial_screen".
                navigateWithDirections(
                    TutorialThirdPageDirections.getTrialAction()
                )
            }
        }
    }

    override suspend fun navigateToLogin() {
        navigateWithDirections(TutorialThirdPageDirections.getLoginGraphAction())
    }

    override suspend fun navigateToTabs() {
        navigateWithDirections(TutorialThirdPageDirections.getTabContainerGraphAction())
    }

    override fun getScreenName(): String {
        return "tutorial_3rd_page_screen"
    }
}
