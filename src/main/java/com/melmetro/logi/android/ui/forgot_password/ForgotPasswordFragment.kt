/*
 * Drives the password-reset request screen by keeping the typed email in the view model and
 * sending a reset code when the button is tapped. The view model reports back through two LiveData
 * streams. The result stream shows a loader, then either shows a message and navigates to the
 * code-sent screen, or shows the error. The validation stream marks invalid fields on this
 * fragment.
 */
package com.melmetro.logi.android.ui.forgot_password

import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.binding.ForgotPasswordBaseBinding
import app.ext.navigateWithDirections
import app.ext.observeLiveData
import app.ext.popBackStack
import app.ext.setOnClick
import app.ext.showFieldErrors
import app.loading.FragmentLoadingHelper
import com.pelrevia.utils.ext.launchOnViewLifecycle
import com.melmetro.logi.android.R
import javax.inject.Inject

class ForgotPasswordFragment :
    BaseForgotPasswordFragment<ForgotPasswordBaseBinding>(R.layout.fragment_forgot_password) {

    @Inject
    lateinit var loadingHelper: FragmentLoadingHelper

    override fun getScreenName(): String = "forgot_password_screen"

    /**
     * Scoped to this fragment, so uiState.email survives configuration changes while the screen
     * stays on the back stack.
     */
    private val viewModel by viewModels<ForgotPasswordViewModel>()

    // region Subscribes

    private fun observeViewModel() {
        observeLiveData(viewModel.result) { result ->
            launchOnViewLifecycle {
                result
                    .onLoading {
                        loadingHelper.show()
                    }
                    .onSuccessSuspend {
                        analytics.logEvent("forgot_password_verify_code_success")
                        // Waiting here means the message and navigation happen only after the
                        // loading indicator has been dismissed.
                        loadingHelper.hideAndWait()


                        // Success mesajı gösterme
                        showMessage(it.message ?: "")

                        // The email comes from uiState, which setupEmailField updates on every
                        // text change, so it matches what was submitted.
                        navigateWithDirections(
                            ForgotPasswordFragmentDirections.actionToCodeSentFragment(
                                email = viewModel.uiState.email
                            )
                        )
                    }
                    .onErrorSuspend {
                        analytics.logEvent("forgot_password_verify_code_error")
                        loadingHelper.hideAndWait()


                        // Error mesajı gösterme
                        showMessage(
                            message = it.resolve(requireContext()),
                            isError = true
                        )
                    }
            }
        }
        observeLiveData(viewModel.validation) {
            it.showFieldErrors(this@ForgotPasswordFragment)
        }
    }

    // endregion


    override fun onKeyboardHeightChanged(inset: Int) {
        super.onKeyboardHeightChanged(inset)
        // Padding the root by the keyboard inset keeps the bottom of the form visible above the
        // keyboard.
        view?.updatePadding(bottom = inset)
    }



    private fun setupClickListeners() {

        // ----- GERİ BUTONU TIKLAMA BAŞI -----
        binding.backButton.setOnClick {
            hideKeyboard()
            popBackStack()
        }
        // ----- GERİ BUTONU TIKLAMA SONU -----


        // ----- ŞİFREMİ UNUTTUM BUTONU TIKLAMA BAŞI -----
        binding.forgotPasswordButton.setOnClick {
            // The outcome comes back through the result and validation observers, not as a return
            // value.
            viewModel.sendCode()
        }
        // ----- ŞİFREMİ UNUTTUM BUTONU TIKLAMA SONU -----

    }


    private fun setupEmailField() {
        binding.emailField.setTextChangeCallbacks(after = { email ->
            // Güncellendiğinde ViewModel'i değiştiririz
            viewModel.uiState.email = email
        })
    }


    override suspend fun setupUi() {
        // The email sync is registered before the click listeners, so uiState.email is current
        // before any tap can call sendCode.
        setupEmailField()
        setupClickListeners()
        observeViewModel()
    }

}
