/*
 * Shows a form for entering and confirming a new password, and requests the change for the email
 * passed in navigation arguments. setupUi connects inset spacing, text-field callbacks, the submit
 * button and view-model observers. Each text edit is written into the view model's persisted UI
 * state. A loading result shows a loading indicator, success moves to the password-changed screen,
 * failure shows an error message, and uiState supplies per-field errors.
 */
package com.melmetro.logi.android.ui.new_password

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.FormBindingBase
import com.pelrevia.utils.ext.launchOnViewLifecycle
import com.melmetro.logi.android.R
import dagger.hilt.android.AndroidEntryPoint
import app.ext.navigateWithDirections
import app.ext.observeLiveData
import app.ext.setOnClick
import app.ext.setSize
import app.ext.showFieldErrors
import javax.inject.Inject
import kotlin.math.max
import app.loading.FragmentLoadingHelper

@AndroidEntryPoint
class NewPasswordFragment : NewPasswordBaseFragment<FormBindingBase>(R.layout.fragment_new_password) {

    @Inject
    lateinit var loadingHelper: FragmentLoadingHelper

    private val navArgs: NewPasswordFragmentArgs by navArgs()
    private val viewModel: NewPasswordViewModel by viewModels()

    override suspend fun setupUi() {
        observeInsets()
        setupTextFields()
        setupClickListeners()
        observeViewModel()
    }

    override fun onKeyboardHeightChanged(imeHeight: Int) {
        super.onKeyboardHeightChanged(imeHeight)
        view?.run {
            // Bottom padding is the keyboard height minus the bottom spacer, which already holds
            // the navigation-bar height, so a 900px keyboard with a 120px spacer gives 780px. max
            // clamps it to 0 when the keyboard is hidden or shorter than the spacer.
            setPadding(paddingLeft, paddingTop, paddingRight, max(0, imeHeight - binding.spaceBottom.height))
        }
    }

    private fun setupClickListeners() {
        binding.button.setOnClick { viewModel.changePassword(navArgs.email) }
    }

    private fun observeViewModel() {
        observeLiveData(viewModel.changeResult) { result ->
            launchOnViewLifecycle {
                result
                    .onLoading { loadingHelper.show() }
                    .onSuccessSuspend {
                        analytics.logEvent("enter_new_password_success")
                        // The loading overlay is fully hidden before navigating or showing a
                        // message, so neither appears beneath it.
                        loadingHelper.hideAndWait()
                        navigateWithDirections(NewPasswordFragmentDirections.actionNewPasswordFragmentToPasswordChangedFragment())
                    }
                    .onErrorSuspend { error ->
                        analytics.logEvent("enter_new_password_error")
                        loadingHelper.hideAndWait()
                        showMessage(error.resolve(requireContext()), isError = true)
                    }
            }
        }

        observeLiveData(viewModel.uiState) { error ->
            error.showFieldErrors(this)
        }
    }

    private fun observeInsets() {
        with(binding) {
            observeLiveData(topInsetLiveData()) { spaceTop.setSize(height = it) }
            observeLiveData(navBarHeightLiveData()) { spaceBottom.setSize(height = it) }
        }
    }

    private fun setupTextFields() {
        with(binding) {
            // Every text change overwrites the stored value, keeping the view model's copy equal
            // to the field's current text.
            tfNewPassword.setTextChangeCallbacks { text -> viewModel.getPersistedUiState().newPassword = text }
            tfConfirmPassword.setTextChangeCallbacks { text -> viewModel.getPersistedUiState().confirmPassword = text }
        }
    }

    override fun getScreenName() = "enter_new_password_screen"

}
