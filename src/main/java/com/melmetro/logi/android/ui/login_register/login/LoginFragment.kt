/*
 * Drives the login screen: setupUi builds the register link, wires the buttons and copies typed
 * text into the view model's current state, then observes three view-model streams. State is
 * rendered through the binding, errors go to the fields, and the navigation result runs the loader
 * and, on success, leaves the screen. A keyboard callback pads the root view so the form stays
 * visible.
 */
package com.melmetro.logi.android.ui.login_register.login

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.api.ApiResult
import app.binding.LoginBaseBinding
import app.ext.SpanBuilder
import app.ext.getColorCompat
import app.ext.navigateWithDirections
import app.ext.popBackStack
import app.ext.setOnClick
import app.ext.showFieldErrors
import app.loading.FragmentLoadingHelper
import com.pelrevia.utils.ext.launchWhenCreatedOnView
import com.melmetro.logi.android.R
import data.model.LoginDomain
import javax.inject.Inject

class LoginFragment : LoginFragmentBase<LoginBaseBinding>(R.layout.fragment_login) {
    @Inject
    lateinit var loadingHelper: FragmentLoadingHelper
    /**
     * The base handler runs first; the view is null-checked so the callback does nothing when the
     * fragment has no view.
     */
    override fun onKeyboardHeightChanged(height: Int) {
        super.onKeyboardHeightChanged(height)
        view?.let {
            // Subtracting spaceBottom's height lets the space below the form absorb part of the
            // keyboard; e.g. keyboard 800, spaceBottom 300 gives 500 padding. Coerced to 0 so a short
            // keyboard or a closed one (height 0) never yields negative padding.
            val bottomPadding = (height - binding.spaceBottom.height).coerceAtLeast(0)
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, bottomPadding)
        }
    }

    /**
     * The view model is scoped to this fragment, so it lives across view re-creation while the
     * fragment exists.
     */
    private val viewModel by viewModels<LoginViewModel>()

    /**
     * Observers are attached last, after the listeners and text callbacks are in place.
     */
    override suspend fun setupUi() {
        setupRedirectionText()
        setupClickListeners()
        setupTextFields()
        observeViewModel()
    }

    override fun getScreenName(): String = "login_screen"

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.setState(state)
        }

        // Each error result is shown on the matching input fields rather than as a general
        // message.
        viewModel.errors.observe(viewLifecycleOwner) { errorResult ->
            errorResult.showFieldErrors(this)
        }

        viewModel.navigation
            .observe(viewLifecycleOwner) { result: ApiResult<LoginDomain> ->
                result
                    .onLoading {
                        // A loading result means the request is in flight; the loader shows with a
                        // 0 ms delay.
                        loadingHelper.show(0L)
                    }.onSuccess {
                        // hideAndWait suspends, so navigation starts only after the loader has
                        // finished hiding.
                        launchWhenCreatedOnView {
                            loadingHelper.hideAndWait()
                            // runCatching catches and drops any exception from popping or
                            // navigating, so a failed move leaves the user on login instead of
                            // crashing.
                            runCatching {
                                // Passing false keeps the tab container and removes only what sits
                                // above it; if it is not in the back stack, nothing is popped and
                                // login stays current.
                                findNavController().popBackStack(
                                    R.id.tabContainerFragment,
                                    false,
                                )
                                // With no tab container below (a logged-out start), the login goes on to the tabs.
                                if (findNavController().currentDestination?.id == R.id.loginFragment) {
                                    navigateWithDirections(LoginDirections.actionTabContainer())
                                }
                            }
                        }
                    }.onIdle {
                        // An idle result hides the loader and shows no message.
                        loadingHelper.hide()
                    }.onError { message ->
                        loadingHelper.hide()
                        // The message is resolved against the context at display time, then shown
                        // as an error.
                        showMessage(message.resolve(requireContext()), isError = true)
                    }
            }
    }

    private fun setupClickListeners() =
        with(binding) {
            loginButton.setOnClick { viewModel.onLoginClick() }
            btnGoogle.root.setOnClick {
                viewModel.onGoogleLoginClick()
            }
            tvForgotPassword.setOnClick {
                navigateWithDirections(
                    LoginDirections.actionForgotPassword(),
                )
            }
            // The keyboard is hidden before popping so it does not stay open over the previous
            // screen.
            ivBackButton.setOnClick {
                hideKeyboard()
                popBackStack()
            }
        }

    /**
     * The register prompt is built from two strings, and underline, click and accent-colour spans
     * are applied through SpanBuilder.
     */
    private fun setupRedirectionText() {
        binding.tvRegisterRedirection.run {
            text =
                SpanBuilder
                    .create(
                        getString(R.string.btn_register_redirection),
                        getString(R.string.btn_register_redirection_partial),
                    )
                    .applySpan(UnderlineSpan())
                    .applySpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                hideKeyboard()
                                navigateWithDirections(
                                    LoginDirections.actionRegister(),
                                )
                            }
                        },
                    ).applySpan(
                        ForegroundColorSpan(
                            getColorCompat(R.color.text_input_accent_focused),
                        ),
                    )
            // LinkMovementMethod lets the ClickableSpan receive taps; a transparent highlight
            // removes the tap background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    private fun setupTextFields() {
        val state = viewModel.currentState()

        binding.emailField.setTextChangeCallbacks(after = { text -> state.email = text.trim() })
        binding.passwordField.setTextChangeCallbacks(after = { text -> state.password = text.trim() })
    }
}
