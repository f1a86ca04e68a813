package com.melmetro.logi.android.ui.new_password

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.FormBindingBase
import com.pelrevia.utils.ext.launchOnFragment
import com.melmetro.logi.android.R
import dagger.hilt.android.AndroidEntryPoint
import ext.navigateWithDirections
import ext.observeLiveData
import ext.setOnClick
import ext.setSize
import ext.showFieldErrors
import javax.inject.Inject
import kotlin.math.max
import app.loading.FragmentLoadingHelper

@AndroidEntryPoint
class NewPasswordFragment : NewPasswordBaseFragment<FormBindingBase>(R.layout.fragment_new_password) {

    @Inject
    lateinit var loadingHelper: FragmentLoadingHelper

    private val navArgs: NewPasswordFragmentArgs by navArgs()
    private val viewModel: NewPasswordViewModel by viewModels()

    override suspend fun setupScreen() {
        observeInsets()
        setupTextFields()
        setupClickListeners()
        observeViewModel()
    }

    override fun onImeHeightChanged(imeHeight: Int) {
        super.onImeHeightChanged(imeHeight)
        view?.run {
            // The bottom spacer already covers the bottom inset, so only the keyboard height
            // beyond it becomes padding. For example, an IME of 900 px over a 120 px spacer gives
            // 780 px, and a closed keyboard (0) is clamped to 0 instead of -120.
            setPadding(paddingLeft, paddingTop, paddingRight, max(0, imeHeight - binding.spaceBottom.height))
        }
    }

    private fun setupClickListeners() {
        binding.button.setOnClick { viewModel.changePassword(navArgs.token) }
    }

    private fun observeViewModel() {
        observeLiveData(viewModel.changeResult) { result ->
            launchOnFragment {
                result
                    .onEmpty { loadingHelper.show() }
                    .onSuccessSuspend {
                        analytics.logEvent("enter_new_password_success")
                        // The loader is fully hidden before navigating, so it never stays over the
                        // success screen.
                        loadingHelper.hideAndWait()
                        navigateWithDirections(NewPasswordFragmentDirections.toSuccess())
                    }
                    .onErrorSuspend { error ->
                        analytics.logEvent("enter_new_password_error")
                        // The error message appears only after the loader has finished hiding.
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
            observeLiveData(topInsets()) { spaceTop.setSize(height = it) }
            observeLiveData(bottomInsets()) { spaceBottom.setSize(height = it) }
        }
    }

    private fun setupTextFields() {
        with(binding) {
            // Every edit is written to the view model's persisted state, so input is kept without
            // reading the fields on submit.
            tfNewPassword.setTextChangeCallbacks { text -> viewModel.persistedUiState.password = text }
            tfConfirmPassword.setTextChangeCallbacks { text -> viewModel.persistedUiState.confirmPassword = text }
        }
    }

    override fun getScreenName() = "enter_new_password_screen"

}
