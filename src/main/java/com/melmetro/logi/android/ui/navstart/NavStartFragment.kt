/*
 * Runs the start screen: a loading indicator shows while the view model checks the user, then the
 * fragment picks the first screen to open. setupNonUi registers an observer on the view model's
 * state before calling checkUser. On success or empty state it hides the loader, passes the
 * activity's splash screen and waits on the NavManager before navigating. Success goes straight to
 * the tab container, while empty runs the consent, login, intro and onboarding checks. An error
 * hides the loader and splash and shows the message without navigating.
 */
package com.melmetro.logi.android.ui.navstart

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.pelrevia.utils.ext.launchOnViewLifecycle
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.BaseFragment
import com.melmetro.logi.android.ui.BaseActivity2
import dagger.hilt.android.AndroidEntryPoint
import app.ext.navigateWithDirections
import app.ext.observeLiveData
import app.loading.FragmentLoadingHelper
import app.navigation.NavManager
import javax.inject.Inject

@AndroidEntryPoint
class NavStartFragment : NavStartBaseFragment<ViewDataBinding>(0) {

    @Inject
    lateinit var loadingHelper: FragmentLoadingHelper
    /**
     * Created directly rather than injected, so each fragment instance has its own NavManager.
     */
    private val navManager = NavManager()

    override fun getScreenName(): String {
        return "splash_screen"
    }

    override val destinationId: Int get() {
        return R.id.navStartFragment
    }

    private val viewModel: NavStartViewModel by viewModels()

    override suspend fun setupNonUi() {

        observeLiveData(viewModel.state) { state ->
            state
                .onLoading {
                    loadingHelper.show()
                }
                .onSuccess {
                    launchOnViewLifecycle {
                        loadingHelper.hideAndWait()
                        hideMainUi()
                        // Suspends until the NavManager's waitForCurrentDestination returns; its
                        // Boolean result is dropped, so navigation follows whatever it reports.
                        awaitCurrentDestination(this@NavStartFragment)
                        navigateHome()
                    }
                }
                .onEmpty {
                    launchOnViewLifecycle {
                        loadingHelper.hideAndWait()
                        hideMainUi()
                        awaitCurrentDestination(this@NavStartFragment)
                        routeUser()
                    }
                }
                .onError { message ->
                    launchOnViewLifecycle {
                        loadingHelper.hideAndWait()
                        hideMainUi()
                        // This path never navigates, so the screen stays with the error message
                        // shown.
                        showMessage(message.resolve(requireContext()), isError = true)
                    }
                }
        }

        viewModel.checkUser()
    }

    override suspend fun setupUi() {}

    private fun hideMainUi() {
        (activity as? BaseActivity2)?.passSplashScreen()
    }

    private fun navigateHome() {
        navigateWithDirections(NavStartDirections.toTabContainerGraph())
    }

    suspend fun awaitCurrentDestination(fragment: Fragment): Boolean {
        return with(navManager) { fragment.waitForCurrentDestination() }
    }

    /**
     * Checks run in order and stop at the first match: consent, login, then intro, then
     * onboarding, else main.
     */
    private fun routeUser() {
        // Example: with consent passed and the user logged in but the intro not seen, this opens
        // the welcome graph and needsOnboarding is never called.
        if (!viewModel.isConsentPassed()) {
            navigateWithDirections(NavStartDirections.toConsentGraph())
            return
        }
        if (!viewModel.isLoggedIn()) {
            navigateWithDirections(NavStartDirections.toLoginGraph())
            return
        }
        if (!viewModel.hasSeenIntro()) {
            navigateWithDirections(NavStartDirections.toWelcomeGraph())
            return
        }
        if (viewModel.needsOnboarding()) {
            navigateWithDirections(NavStartDirections.toTrialGraph())
            return
        }
        navigateWithDirections(NavStartDirections.toTabContainerGraph())
    }
}
