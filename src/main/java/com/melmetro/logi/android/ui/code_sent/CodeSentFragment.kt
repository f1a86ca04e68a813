/*
 * Runs the screen where the user types the emailed code. The continue button passes the raw input
 * to the view model. The view model answers on two streams: field errors, which are drawn on the
 * input group, and request results. A failed result logs analytics and shows a message. A
 * successful result hides the keyboard and moves on with the email and pass key. setupUi must run
 * once to wire both the listeners and the observers.
 */
package com.melmetro.logi.android.ui.code_sent

import app.binding.AuthFormBinding
import app.ext.navigateWithDirections
import app.ext.observeLiveData
import app.ext.popBackStack
import app.ext.setOnClick
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.melmetro.logi.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CodeSentFragment : HiltCodeSentFragment<AuthFormBinding>(R.layout.fragment_code_sent) {
  private val viewModel by viewModels<CodeSentViewModel>()
  private val args by navArgs<CodeSentFragmentArgs>()

  private fun setClickListeners() {
    with(binding) {
      backButton.setOnClick { popBackStack() }

      continueButton.setOnClick {
        viewModel.submitCode(inputGroup.text)
      }
    }
  }

  private fun observeViewModel() {
    observeLiveData(viewModel.results) { result ->
      result
          .onError {
            analytics.logEvent("code_verification_failed")
            showMessage(it.resolve(requireContext()), true, 3000, true)
          }
          .onSuccess {
            analytics.logEvent("code_verification_success")
            hideKeyboard()
            // A null passKey becomes an empty string because create needs a non-null String. The
            // email is passed through from this screen's own navigation arguments.
            navigateWithDirections(
                CodeSentFragmentDirections.create(
                    email = args.email,
                    passKey = it.passKey ?: "",
                )
            )
          }
    }

    observeLiveData(viewModel.errors) { errorResult ->
      val error = errorResult.first()
      // Only the first error in the result is shown on the field.
      binding.inputGroup.setError(error.message.resolve(requireContext()))
    }
  }

  override fun onKeyboardHeightChanged(padding: Int) {
    super.onKeyboardHeightChanged(padding)
    // The superclass hook runs first, then the root's bottom padding follows the keyboard height.
    view?.updatePadding(bottom = padding)
  }

  override fun getScreenName() = "code_sent_screen"

  override suspend fun setupUi() {
    setClickListeners()
    observeViewModel()
  }
}
