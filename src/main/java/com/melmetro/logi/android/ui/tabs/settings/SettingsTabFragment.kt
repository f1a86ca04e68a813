/*
 * Builds the settings tab. setupUi sets which buttons are shown, fills in the links, attaches tap
 * handlers and starts observing the view model and the dialog results. Narrator and language taps
 * open selection dialogs only while the player is not playing. Each dialog's result comes back
 * through a fragment result listener and is passed to the view model. The view model's LiveData
 * streams and effects flow drive the loading overlay, messages and displayed values. isBusy is set
 * before leaving for the login graph and is read in onResume to pop this screen.
 */
package com.melmetro.logi.android.ui.tabs.settings

import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.binding.SettingsBindingBase
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.BaseActivity2
import com.melmetro.logi.android.ui.dialog.language_select.LanguageSelectDialog
import com.melmetro.logi.android.ui.dialog.narrator_select.NarratorSelectDialog
import com.melmetro.logi.android.ui.dialog.remove_account.RemoveAccountDialog
import com.melmetro.logi.android.ui.tabs.TabContainerFragmentDirections
import app.premium.Language
import app.premium.LocaleManager
import ext.buildLinkedText
import app.ext.getColorCompat
import com.pelrevia.utils.ext.launchOnViewLifecycle
import app.ext.navigateWithDirections
import app.ext.observeLiveData
import app.ext.popBackStack
import app.ext.setOnClick
import app.ext.withAlpha
import javax.inject.Inject
import app.loading.FragmentLoadingHelper
import app.player.PlayerManager
import app.purchases.AFTPurchases

class SettingsTabFragment : SettingsTabFragmentBase<SettingsBindingBase>(R.layout.fragment_tab_settings) {

    /**
     * viewModels scopes this to the fragment, so isBusy and the state streams survive view
     * recreation while the fragment itself lives.
     */
    private val viewModel by viewModels<SettingsTabViewModel>()

    @Inject
    lateinit var playerManager: PlayerManager

    @Inject
    lateinit var aftPurchases: AFTPurchases

    @Inject lateinit var loadingHelper: FragmentLoadingHelper

    private fun setupDeleteAccountState() = with(binding) {
        // The register button at setupGuestButtonState uses the opposite condition, so exactly one
        // of the two is visible for a given isAutoLogin() value.
        deleteAccountButton.visibility = if (!viewModel.isAutoLogin()) View.VISIBLE else View.GONE
        deleteAccountButton.setOnClick {
            navigateWithDirections(
                SettingsTabFragmentDirections.toRemoveAccountDialog()
            )
        }
        // Called after every visibility change of either button so the spacer between them stays
        // consistent.
        updateRegisterSpaceVisibility()
    }


    private fun setupGuestButtonState() = with(binding) {
        registerButton.visibility = if (viewModel.isAutoLogin()) View.VISIBLE else View.GONE
        registerButton.setOnClick {
            // Set before leaving so that onResume can recognise the return from the login graph.
            viewModel.isBusy = true
            // If tabContainer is null nothing navigates, yet isBusy stays true until the next
            // onResume clears it.
            tabContainer?.navigateWithDirections(
                TabContainerFragmentDirections.toLoginGraph()
            )
        }
        updateRegisterSpaceVisibility()
    }

    private fun registerDialogResultListeners() {
        // The bundle is ignored; the current narrator is queried again from the view model
        // instead.
        setFragmentResultListener(NarratorSelectDialog.resultKey) { _, _ ->
            viewModel.queryCurrentNarratorAsync()
        }
        // A missing language string is skipped, so nothing is saved.
        setFragmentResultListener(LanguageSelectDialog.getResultKey()) { _, bundle ->
            bundle.getString(LanguageSelectDialog.getLanguageKey(), null)?.let { viewModel.saveSelectedLanguage(it) }
        }
    }

    override fun getScreenName(): String = "settings_screen"


    /**
     * Hosts that are not a BaseActivity2 are not notified.
     */
    private fun notifyHostActivity() {
        (activity as? BaseActivity2)?.onAccountDeleted()
    }

    private fun observeViewModel() {
        observeLiveData(viewModel.narratorState) { uiState ->
            uiState
                .onLoading { binding.narratorValue.setText(R.string.text_loading) }
                .onSuccess { binding.narratorValue.text = it.narratorType.resolve(requireContext()) }
                .onError {
                    showMessage(
                        message = it.resolve(requireContext()),
                        isError = true
                    )
                }
        }

        observeLiveData(viewModel.messageState) { effect ->
            effect
                .onLoading {
                    // The overlay stays up until this stream reports success or error.
                    loadingHelper.show()
                }
                .onSuccess { result ->
                    loadingHelper.hide()
                    result.message?.let { showMessage(message = it) }
                    // Both setups run again so that button visibility follows the new
                    // isAutoLogin() value, for example after removeAccount.
                    setupDeleteAccountState()
                    setupGuestButtonState()
                    // Runs on every success of messageState, whether or not a message is present.
                    notifyHostActivity()
                }
                .onError { message ->
                    loadingHelper.hide()
                    showMessage(message = message.resolve(requireContext()), isError = true)
                }
        }

        observeLiveData(viewModel.languageState) {
            binding.languageValue.setText(it.textResId)
        }

        launchOnViewLifecycle {
            // Second effect stream: Retry and ShowMessage both hide the loader before acting, so
            // the spinner never outlives the operation. Other states are ignored.
            viewModel.effects.collect { state ->
                when (state) {
                    // This effect shows the loader; Retry, ShowMessage or a messageState result
                    // hides it again.
                    SettingsEffect.Dismiss -> {
                        loadingHelper.show()
                    }

                    SettingsEffect.Retry -> {
                        loadingHelper.hide()
                        (activity as? BaseActivity2)?.restartActivity()
                    }

                    is SettingsEffect.ShowMessage -> {
                        loadingHelper.hide()
                        showMessage(message = state.message.resolve(requireContext()), isError = true)
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun setupLinks() = with(binding) {
        // Each link target is chosen from LocaleManager.currentLanguage at setup time. Any
        // language other than ENGLISH gets the second URL of each pair.
        linksValue.text = buildLinkedText(getString(R.string.desc_settings_links), requireContext(),
            R.string.settings_partial_terms to if (LocaleManager.currentLanguage == Language.ENGLISH) "https://www.product.example/term-of-use" else "https://www.product.example/kullanim-kosullari",
            R.string.settings_partial_privacy to if (LocaleManager.currentLanguage == Language.ENGLISH) "https://www.product.example/privacy-policy" else "https://www.product.example/gizlilik-politikasi"
        )

        // Without LinkMovementMethod the link spans would not react to taps.
        linksValue.movementMethod= LinkMovementMethod.getInstance()
        linksValue.highlightColor=getColorCompat(R.color.text_input_accent_focused).withAlpha(0.5f)
    }

    private fun setupListeners() = with(binding) {


        narratorBackground.setOnClick {
            when {
                // While audio plays, a 5000 ms message replaces the dialog. The language row below
                // follows the same rule.
                playerManager.isPlaying() -> {
                    showMessage(
                        message = getString(R.string.please_pause_player_to_change_narrator),
                        duration = 5000
                    )
                }
                else -> navigateWithDirections(SettingsTabFragmentDirections.toNarratorSelectDialog())
            }
        }
        languageBackground.setOnClick {
            when {
                playerManager.isPlaying() -> {
                    showMessage(
                        message = getString(R.string.please_pause_player_to_change_language),
                        duration = 5000
                    )
                }
                else -> navigateWithDirections(SettingsTabFragmentDirections.toLanguageSelectDialog())
            }
        }

        manageSubscriptionButton.setOnClick {
            // A null deep link means no active purchase link, so no event is logged and nothing
            // opens.
            aftPurchases.getActivePlayStoreDeepLink()?.let { link ->
                analytics.logEvent("manage_subscription_click")
                // A missing handler for the link must not crash the screen
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    startActivity(intent)
                }
            }

        }

    }




    private fun setupSubscriptionButton() = with(binding) {
        // Hidden until subscriptionState emits, so the spacer starts out hidden as well.
        manageSubscriptionButton.visibility = View.GONE
        observeLiveData(viewModel.subscriptionState) { state ->
            manageSubscriptionButton.visibility =
                if (state.isActivePurchase()) View.VISIBLE
                else View.GONE
            // The subscription title is refreshed together with the button on each emission.
            subStateValue.setText(state.getTitleRes())
            updateRegisterSpaceVisibility()
        }

    }

    // The spacer is only needed when both the subscription and the register button are shown
    private fun updateRegisterSpaceVisibility() = with(binding) {
        val subscriptionVisibility = manageSubscriptionButton.visibility == View.VISIBLE
        val guestRegisterVisibility = registerButton.visibility == View.VISIBLE
        // Example: an auto-login user with an active purchase sees both buttons, so the spacer is
        // VISIBLE. If the register button is GONE, the spacer is GONE.
        manageSubRegisterSpace.visibility = if (subscriptionVisibility && guestRegisterVisibility) View.VISIBLE else View.GONE
    }

    /**
     * Reads the busy flag before clearing it, so a return from the register flow can
     * still be detected. If the flag is set and the user is no longer a guest, the screen pops
     * itself.
     */
    override fun onResume() {
        super.onResume()
        // The value is copied before clearing so that the check below still sees the flag set by
        // the register tap.
        val isPlayerActive = viewModel.isBusy
        viewModel.isBusy = false
        // Leave the screen once the flag was set and the user is no longer a guest
        if (isPlayerActive && !viewModel.isAutoLogin()){
            viewModel.isBusy = false
            popBackStack()
        }
    }

    /**
     * Order matters. setupSubscriptionButton first hides the subscription button, so the later
     * button setups compute the spacer from a known state. Listeners are registered last.
     */
    override suspend fun setupUi() {
        setupSubscriptionButton()
        setupLinks()
        setupListeners()
        setupGuestButtonState()
        setupDeleteAccountState()
        observeViewModel()
        registerDialogResultListeners()
        registerRemoveAccountListener()
    }

    private fun registerRemoveAccountListener() {
        // Only a confirmed result removes the account; a missing confirmKey reads as false.
        setFragmentResultListener(RemoveAccountDialog.resultKey) { _, bundle ->
            if (bundle.getBoolean(RemoveAccountDialog.confirmKey, false)) {
                viewModel.removeAccount()
            }
        }
    }
}
