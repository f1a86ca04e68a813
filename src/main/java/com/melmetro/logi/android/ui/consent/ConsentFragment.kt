/*
 * Shows a consent screen with two checkbox images and two tappable link texts, and lets the user
 * continue only once ConsentViewModel reports that both boxes are ticked. setupUi wires things in
 * a fixed order: first the link spans, then the click listeners, then the state observer. Checkbox
 * taps go to the ViewModel, which flips its state and posts it, and the observer then redraws both
 * images from that state. The continue button asks the ViewModel to proceed, then either navigates
 * on or shows the returned error message.
 */
package com.melmetro.logi.android.ui.consent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import app.binding.CardGridBinding
import app.ext.TypefaceSpan
import app.ext.getColorCompat
import app.ext.getFontCompat
import app.ext.navigateWithDirections
import app.ext.observeLiveData
import app.ext.setOnClick
import app.ext.splitSpannable
import app.premium.Language
import app.premium.LocaleManager
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

@AndroidEntryPoint
class ConsentFragment : HiltConsentFragment<CardGridBinding>(R.layout.fragment_consent) {

    override fun hasToolbar() = true

    override fun hidesBottomBar() = true

    private val viewModel by viewModels<ConsentViewModel>()

    override fun getScreenName(): String =
        "consent_screen"

    override val destinationId: Int
        get() = R.id.consentFragment

    /**
     * Builds the two link texts. Each ClickableSpan logs its own analytics event and opens a page
     * chosen by the current language.
     */
    private fun setupLinks() {
        val termsSpan = getString(R.string.terms_of_use).splitSpannable("\n")
            .setAnchorStart()
            .applySpan(span = TypefaceSpan(getFontCompat(R.font.baloo2_semibold)!!))
            .applySpan(span = ForegroundColorSpan(getColorCompat(R.color.highlight_color)))
            .applySpan(span = UnderlineSpan())
            .applySpan(
                span = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        analytics.logEvent("consent_terms_of_use_click")
                        // English picks the English page; any other value of currentLanguage, not
                        // just one particular language, picks the alternate page.
                        val url = if (LocaleManager.currentLanguage == Language.ENGLISH) {
                            "https://www.company-site.example/term-of-use"
                        } else {
                            "https://www.company-site.example/kullanim-kosullari"
                        }
                        openUrl(url)
                    }
                }
            )
        val privacySpan = getString(R.string.privacy_policy).splitSpannable("\n")
            .setAnchorStart()
            .applySpan(span = TypefaceSpan(getFontCompat(R.font.baloo2_semibold)!!))
            .applySpan(span = ForegroundColorSpan(getColorCompat(R.color.highlight_color)))
            .applySpan(span = UnderlineSpan())
            .applySpan(
                span = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        analytics.logEvent("consent_privacy_policy_click")
                        val url = if (LocaleManager.currentLanguage == Language.ENGLISH) {
                            "https://www.company-site.example/privacy-policy"
                        } else {
                            "https://www.company-site.example/gizlilik-politikasi"
                        }
                        openUrl(url)
                    }
                }
            )

        // The terms text goes into tvTermsOfUse and the privacy text into tvPrivacyPolicy; swapping them
        // would mismatch each link with its checkbox.
        binding.tvTermsOfUse.apply {
            text = termsSpan
            // LinkMovementMethod passes taps on the text to the ClickableSpan; without it onClick
            // would never fire.
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding.tvPrivacyPolicy.apply {
            text = privacySpan
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun openUrl(url: String) {
        // The span can still be tapped while the fragment is detaching, and requireContext would
        // throw then, so the tap is dropped instead.
        if (!isAdded) {
            return
        }

        val uri: Uri = Uri.parse(url)
        val context: Context = requireContext()
        val openIntent = Intent(Intent.ACTION_VIEW, uri)

        // Tags the view intent with this app's package name, so a browser can reuse one window for
        // this app's links instead of opening a new one each time.
        openIntent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
        try {
            context.startActivity(openIntent)
        } catch (e: Exception) {
            Log.w("URLSpan", "Actvity was not found for intent, $openIntent")
        }
    }

    override suspend fun setupUi() {
        setupLinks()
        setListeners()
        observeUiState()
    }

    private fun setListeners() {
        binding.ivTermsOfUse.setOnClick {
            viewModel.toggleTermsOfUse()
        }

        binding.ivPrivacyPolicy.setOnClick {
            viewModel.togglePrivacyPolicy()
        }

        binding.btnContinue.setOnClick {
            val result = viewModel.proceed()
            // ensureActive throws if the coroutine running this click was cancelled while proceed
            // was suspended, so navigation and the message are skipped for a fragment that is
            // going away.
            coroutineContext.ensureActive()

            if (result.first) {
                navigateWithDirections(ConsentFragmentDirections.actionToWelcomeGraph())
            } else {
                // proceed returns a message with every false result, so the non-null assertion
                // holds. For example, if both boxes are unticked, the terms-of-use error comes
                // back first.
                showMessage(result.second!!.resolve(requireContext()), isError = true)
            }

        }
    }

    private fun observeUiState() {
        observeLiveData(viewModel.getUiState) {
            it.let {
                // Redraws both images from each posted state, so the images follow the ViewModel's
                // flags rather than the taps themselves.
                binding.ivTermsOfUse.setCheckboxImage(it.isTermsOfUseChecked)
                binding.ivPrivacyPolicy.setCheckboxImage(it.isPrivacyPolicyChecked)
            }
        }
    }

    private fun ImageView.setCheckboxImage(ticked: Boolean) {
        setImageResource(if (ticked) R.drawable.ic_checkbox_ticked else R.drawable.ic_checkbox_blank)
    }
}
