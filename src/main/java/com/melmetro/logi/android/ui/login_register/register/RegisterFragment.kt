package com.melmetro.logi.android.ui.login_register.register

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.RegisterFragmentBinding
import app.ext.SpanBuilder
import app.ext.getColorCompat
import app.ext.navigateWithDirections
import app.ext.observeLiveData
import app.ext.popBackStack
import app.ext.setOnClick
import app.ext.showFieldErrors
import app.loading.FragmentLoadingHelper
import com.pelrevia.utils.ext.launchOnViewLifecycle
import com.melmetro.logi.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment for the registration screen.
 *
 * Collects the username, email and password for a new account and also
 * offers registering with Google. Business logic lives in [RegisterViewModel].
 */
@AndroidEntryPoint
class RegisterFragment : RegisterBaseFragment<RegisterFragmentBinding>(R.layout.fragment_register) {

    /**
     * The ViewModel for registration UI and logic.
     */
    private val viewModel: RegisterViewModel by viewModels()

    /**
     * Helper for showing and hiding the loading state.
     */
    @Inject
    lateinit var loadingHelper: FragmentLoadingHelper

    /**
     * Sets up clickable text for navigation to the login screen.
     *
     * Only the partial text is underlined, clickable and tinted.
     */
    private fun setupRedirectionText() = binding.loginRedirectionText.apply {
        text = SpanBuilder.create(
            getString(R.string.btn_login_redirection), getString(R.string.btn_login_redirection_partial)
        ).applySpan(UnderlineSpan())
            .applySpan(object: ClickableSpan() {
                override fun onClick(widget: View) {
                    // The keyboard is closed before navigating away from this screen.
                    hideKeyboard()
                    this@RegisterFragment.navigateWithDirections(RegisterFragmentDirections.actionToLoginFragment())
                }
            })
            .applySpan(ForegroundColorSpan(this@RegisterFragment.getColorCompat(R.color.text_input_accent_focused)))

        // Without a LinkMovementMethod the ClickableSpan above never receives taps.
        movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the tapped span from flashing a highlight color.
        highlightColor = Color.TRANSPARENT
    }

    /**
     * Forwards the trimmed input of the text fields to the current UI state.
     */
    private fun setupFields() = binding.apply {
        // Read once here; all three callbacks write into this same state object instead of looking
        // it up again on every change.
        val uiState = viewModel.getCurrentUiState()

        // Trimming applies to every field, including the password, so leading or trailing spaces
        // never reach the state.
        usernameField.setTextChangeCallbacks(
            after = { text -> uiState.registerUsername = text.trim().toString() })

        emailField.setTextChangeCallbacks(
            after = { text -> uiState.registerEmail = text.trim().toString() })

        passwordField.setTextChangeCallbacks(
            after = { text -> uiState.registerPassword = text.trim().toString() })
    }

    /**
     * Observes UI state, validation errors, and register results from the ViewModel.
     */
    private fun observeViewModel() {
        observeLiveData(viewModel.uiState) { state ->
            binding.setViewModel(state)
        }

        observeLiveData(viewModel.validationErrors) { errorResult ->
            errorResult.showFieldErrors(this)
        }

        observeLiveData(viewModel.registerResult) { result ->
            result
                .onLoading {
                    // A loading result is a request in progress and shows the loader.
                    loadingHelper.show()
                }
                .onIdle { 
                    loadingHelper.hide() 
                }
                .onSuccess {
                    // Runs in a coroutine so the loader is fully hidden before the message shows
                    // and the screen is left.
                    launchOnViewLifecycle {
                        analytics.logEvent("register_success")
                        
                        // Wait for the loading state to finish before continuing
                        loadingHelper.hideAndWait()
                        
                        val successMessage = getString(R.string.register_successful)
                        showMessage(successMessage)
                        
                        // Leaves the screen only after the success message has been shown.
                        popBackStack()
                    }
                }
                .onError { errorMsg ->
                    analytics.logEvent("register_error")
                    loadingHelper.hide()
                    showMessage(errorMsg.resolve(requireContext()), isError = true)
                }
        }

        observeLiveData(viewModel.googleLoginResult) { result ->
            result
                .onLoading { 
                    analytics.logEvent("register_google_start")
                    loadingHelper.show(0L) 
                }
                .onIdle { 
                    // For Google sign-in, returning to idle is logged as the user cancelling.
                    analytics.logEvent("register_google_user_cancel")
                    loadingHelper.hide() 
                }
                .onSuccess {
                    launchOnViewLifecycle {
                        analytics.logEvent("register_google_success")
                        
                        // Wait for the loading state to finish before continuing
                        loadingHelper.hideAndWait()
                        
                        val successMessage = getString(R.string.register_successful_immediate)
                        showMessage(successMessage)
                        
                        // Pop back to the tab container; failures are ignored
                        runCatching {
                            // Wrapped so the screen stays put if the tab container cannot be
                            // popped to.
                            findNavController().popBackStack(R.id.tabContainerFragment, false) // inclusive = false keeps the tab container itself
                        }
                    }
                }
                .onError { errorMsg ->
                    analytics.logEvent("register_google_error")
                    loadingHelper.hide()
                    showMessage(errorMsg.resolve(requireContext()), isError = true)
                }
        }
    }

    /**
     * Applies click listeners to the register button, Google login button, and back button.
     */
    private fun setupClickListeners() = binding.apply {
        registerButton.setOnClick { viewModel.register() }
        googleButton.root.setOnClick { viewModel.loginWithGoogle() }
        backButton.setOnClick {
            hideKeyboard()
            popBackStack()
        }
    }

    /**
     * Adjusts the bottom padding of the root view when the keyboard is shown, using
     * the difference between the keyboard height and the logo space height.
     */
    override fun onKeyboardHeightChanged(keyboardHeight: Int) {
        // The base handling runs first; the padding here is applied on top of it.
        super.onKeyboardHeightChanged(keyboardHeight)

        view?.apply {
            // Keeps only the part of the keyboard that overlaps more than the logo space, never
            // below zero; e.g. keyboard 800 and logo space 300 give padding 500, while keyboard
            // 200 gives 0.
            val padding = maxOf(0, keyboardHeight - binding.logoSpace.height)

            setPadding(paddingLeft, paddingTop, paddingRight, padding)
        }
    }

    /**
     * Initializes the fragment views: redirection text, click listeners,
     * input fields and ViewModel observers.
     */
    override suspend fun setupUi() {
        setupRedirectionText()
        setupClickListeners()
        setupFields()
        observeViewModel()
    }

    // Screen name for event tracking
    override fun getScreenName() = "register_screen"

}
