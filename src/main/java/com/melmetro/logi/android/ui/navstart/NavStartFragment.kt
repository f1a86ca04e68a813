package com.melmetro.logi.android.ui.navstart

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.pelrevia.utils.ext.launchOnViewLifecycle
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.BaseFragment
import com.melmetro.logi.android.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import ext.navigateWithDirections
import ext.observeLiveData
import app.loading.FragmentLoadingHelper
import app.navigation.NavManager
import javax.inject.Inject

@AndroidEntryPoint
class NavStartFragment : NavStartBaseFragment<ViewDataBinding>(0) {

    @Inject
    lateinit var loadingHelper: FragmentLoadingHelper
    /**
     * Created here rather than injected, so each fragment instance has its own.
     */
    private val navManager = NavManager()

    override fun getScreenName(): String {
        return "splash_screen"
    }

    override fun getNavId(): Int {
        return R.id.navStartFragment
    }

    private val viewModel: NavStartViewModel by viewModels()

    override suspend fun setupNonUi() {

        observeLiveData(viewModel.state) { state ->
            state
                .onEmpty {
                    loadingHelper.show()
                }
                .onSuccess {
                    // The loader is hidden and the splash dismissed before navigating, so the next
                    // screen never appears under the loading overlay.
                    launchOnViewLifecycle {
                        loadingHelper.hideAndWait()
                        hideMainUi()
                        // Waits until the nav controller reports this fragment as current;
                        // navigating earlier could act on another destination.
                        awaitCurrentDestination(this@NavStartFragment)
                        navigateHome()
                    }
                }
                .onLoading {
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
                        showMessage(message.resolve(requireContext()), isError = true)
                    }
                }
        }

        // Called after the observer is registered so the first state emitted is handled.
        viewModel.checkUser()
    }

    override suspend fun setupUi() {}

    private fun hideMainUi() {
        (activity as? MainActivity)?.onSplashFinished()
    }

    private fun navigateHome() {
        navigateWithDirections(NavStartDirections.toHome())
    }

    suspend fun awaitCurrentDestination(fragment: Fragment): Boolean {
        return navManager.waitForCurrentDestination(fragment)
    }

    /**
     * Checks run in order and stop at the first match: login, then intro, then onboarding, else
     * main.
     */
    private fun routeUser() {
        if (!viewModel.isLoggedIn()) {
            navigateWithDirections(NavStartDirections.toLogin())
            return
        }
        if (!viewModel.hasSeenIntro()) {
            navigateWithDirections(NavStartDirections.toIntro())
            return
        }
        if (viewModel.needsOnboarding()) {
            navigateWithDirections(NavStartDirections.toOnboarding())
            return
        }
        navigateWithDirections(NavStartDirections.toMain())
    }
}
