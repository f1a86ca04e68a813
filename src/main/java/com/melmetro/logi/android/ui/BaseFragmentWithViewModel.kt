package com.melmetro.logi.android.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.loading.FragmentLoadingHelper
import kotlinx.coroutines.launch

/**
 * Screen with a view model that can end the onboarding: a signed-in user goes to the tabs, anyone
 * else is signed in as a guest first, and the login screens open when that fails.
 */
abstract class BaseFragmentWithViewModel<T : ViewDataBinding, X : BaseViewModel>(layoutId: Int) :
    BaseFragment<T>(layoutId) {

    lateinit var fragmentLoadingHelper: FragmentLoadingHelper

    abstract val viewModel: X

    override suspend fun setupUi() {
        // setupUi registers this observer, so fragmentLoadingHelper must already be set when it
        // runs.
        viewModel.loginState.observe(viewLifecycleOwner) { result ->
            result.onLoading {
                fragmentLoadingHelper.show()
            }.onSuccess {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Each outcome waits until the loader is hidden before navigating.
                    fragmentLoadingHelper.hideAndWait()
                    navigateToTabs()
                }
            }.onError { message ->
                viewLifecycleOwner.lifecycleScope.launch {
                    fragmentLoadingHelper.hideAndWait()
                    // The error message is shown before the login screens open.
                    showMessage(message.resolve(requireContext()), isError = true)
                    navigateToLogin()
                }
            }
        }
    }

    fun navigateNext() {
        viewLifecycleOwner.lifecycleScope.launch {
            if (viewModel.userManager.isLoggedIn()) {
                navigateToTabs()
            } else {
                viewModel.loginAsGuest()
            }
        }
    }

    protected abstract suspend fun navigateToLogin()

    protected abstract suspend fun navigateToTabs()
}
