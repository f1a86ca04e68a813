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
import common.Language
import app.premium.LocaleManager
import ext.buildLinkedText
import ext.collectFlow
import app.ext.getColorCompat
import ext.launchOnLifecycle
import app.ext.navigateWithOptions
import ext.observe
import app.ext.popBackStack
import app.ext.setOnClick
import app.ext.withAlpha
import javax.inject.Inject
import app.loading.FragmentLoadingHelper
import app.player.PlayerManager
import app.purchases.AFTPurchases

class SettingsTabFragment : SettingsTabFragmentBase<SettingsBindingBase>(R.layout.fragment_tab_settings) {

    private val viewModel by viewModels<SettingsTabViewModel>()

    @Inject
    lateinit var playerManager: PlayerManager

    @Inject
    lateinit var aftPurchases: AFTPurchases

    @Inject lateinit var loadingHelper: FragmentLoadingHelper

    private fun setupDeleteAccountState() = with(binding) {
        // The delete option is hidden for guests, and the register button below is shown only for
        // them, so at most one of the two is visible.
        btnDeleteAccount.visibility = if (!viewModel.isGuest) View.VISIBLE else View.GONE
        btnDeleteAccount.setOnClick {
            navigateWithOptions(
                SettingsTabFragmentDirections.actionToRemoveAccount()
            )
        }
        updateRegisterSpaceVisibility()
    }


    private fun setupGuestButtonState() = with(binding) {
        btnRegister.visibility = if (viewModel.isGuest) View.VISIBLE else View.GONE
        btnRegister.setOnClick {
            // Marks that the user left for registration, so onResume can react when they come
            // back.
            viewModel.isSeeking = true
            tabContainer?.navigateWithOptions(
                TabContainerFragmentDirections.actionToRegister()
            )
        }
        updateRegisterSpaceVisibility()
    }

    private fun registerDialogResultListeners() {
        setFragmentResultListener(NarratorSelectDialog.RESULT_KEY) { _, _ ->
            viewModel.onNarratorSelected()
        }
        // A missing language key yields null and the result is ignored.
        setFragmentResultListener(LanguageSelectDialog.RESULT_KEY) { _, bundle ->
            bundle.getString(LanguageSelectDialog.LANG_KEY, null)?.let { viewModel.selectLanguage(it) }
        }
    }

    override fun getScreenName(): String = "settings_screen"


    /**
     * Only hosts that are BaseActivity2 are told about the deletion. Other hosts are skipped
     * silently.
     */
    private fun notifyHostActivity() {
        (activity as? BaseActivity2)?.onAccountDeleted()
    }

    private fun observeViewModel() {
        // The narrator label shows a loading text until the narrator resolves. Errors are shown as
        // a centred message and the label stays unchanged.
        observe(viewModel.uiState) { uiState ->
            uiState
                .onLoading { binding.tvNarrator.setText(R.string.text_loading) }
                .onSuccess { binding.tvNarrator.text = it.name.resolve(requireContext()) }
                .onError {
                    showMessage(
                        message = it.resolve(requireContext()),
                        centerAlign = true
                    )
                }
        }

        collectFlow(viewModel.effects) { effect ->
            effect
                .onLoading {
                    loadingHelper.show()
                }
                .onSuccessSuspend { result ->
                    loadingHelper.hide()
                    result.message?.let { showMessage(message = it) }
                    setupDeleteAccountState()
                    setupGuestButtonState()
                }
                .onErrorSuspend { message ->
                    loadingHelper.hide()
                    showMessage(message = message.resolve(requireContext()), centerAlign = true)
                }
        }

        observe(viewModel.language) {
            binding.tvLanguage.setText(it.textResId)
        }

        launchOnLifecycle {
            // Second effect stream: Dismiss and ShowMessage both hide the loader before acting, so
            // the spinner never outlives the operation. Other states are ignored.
            viewModel._states.collect { state ->
                when (state) {
                    SettingsEffect.Loading -> {
                        loadingHelper.show()
                    }

                    SettingsEffect.Dismiss -> {
                        loadingHelper.hide()
                        notifyHostActivity()
                    }

                    is SettingsEffect.ShowMessage -> {
                        loadingHelper.hide()
                        showMessage(message = state.message.resolve(requireContext()), centerAlign = true)
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun setupLinks() = with(binding) {
        // The terms and privacy links switch between two URL sets. English gets one set and every
        // other language gets the other.
        tvLinks.text = buildLinkedText(getString(R.string.desc_settings_links), requireContext(),
            R.string.settings_partial_terms to if (LocaleManager.getCurrentLanguage() == Language.ENGLISH) "https://www.product.example/term-of-use" else "https://www.product.example/kullanim-kosullari",
            R.string.settings_partial_privacy to if (LocaleManager.getCurrentLanguage() == Language.ENGLISH) "https://www.product.example/privacy-policy" else "https://www.product.example/gizlilik-politikasi"
        )

        tvLinks.movementMethod= LinkMovementMethod.getInstance()
        // The tap highlight uses the accent colour at half alpha.
        tvLinks.highlightColor=getColorCompat(R.color.text_input_accent_focused).withAlpha(0.5f)
    }

    private fun setupListeners() = with(binding) {


        // Narrator and language changes are refused while playback is active. The user is asked to
        // pause first, with the message shown for 5000 ms.
        layoutNarrator.setOnClick {
            when {
                playerManager.isPlaybackActive -> {
                    showMessage(
                        message = getString(R.string.please_pause_player_to_change_narrator),
                        durationMs = 5000
                    )
                }
                else -> navigateWithOptions(SettingsTabFragmentDirections.actionToNarratorSelect())
            }
        }
        layoutLanguage.setOnClick {
            when {
                playerManager.isPlaybackActive -> {
                    showMessage(
                        message = getString(R.string.please_pause_player_to_change_language),
                        durationMs = 5000
                    )
                }
                else -> navigateWithOptions(SettingsTabFragmentDirections.actionToLanguageSelect())
            }
        }

        btnManageSubscription.setOnClick {
            aftPurchases.getActivePlayStoreDeepLink()?.let { link ->
                analytics.log("manage_subscription_click")
                // A missing handler for the link must not crash the screen
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    startActivity(intent)
                }
            }

        }

    }




    private fun setupSubscriptionButton() = with(binding) {
        // Starts hidden until the first subscription state arrives, so the button never flashes
        // visible for users without an active purchase.
        btnManageSubscription.visibility = View.GONE
        observe(viewModel.subscriptionState) { state ->
            btnManageSubscription.visibility =
                if (state.isActivePurchase()) View.VISIBLE
                else View.GONE
            tvSubscription.setText(state.titleRes)
            updateRegisterSpaceVisibility()
        }

    }

    // The spacer is only needed when both the subscription and the register button are shown
    private fun updateRegisterSpaceVisibility() = with(binding) {
        val subscriptionVisbility = btnManageSubscription.visibility == View.VISIBLE
        val guestRegisterVisibility = btnRegister.visibility == View.VISIBLE
        spaceManageSubRegisterBtn.visibility = if (subscriptionVisbility && guestRegisterVisibility) View.VISIBLE else View.GONE
    }

    /**
     * Reads the playback flag before clearing isSeeking, so a return from the register flow can
     * still be detected. If the flag is set and the user is no longer a guest, the screen pops
     * itself.
     */
    override fun onResume() {
        super.onResume()
        val isPlayerActive = viewModel.isPlaybackActive
        viewModel.isSeeking = false
        // Leave the screen once the flag was set and the user is no longer a guest
        if (isPlayerActive && !viewModel.isGuest){
            viewModel.isSeeking = false
            popBackStack()
        }
    }

    /**
     * Order matters: the button setups run before observeViewModel, so the effect handlers find
     * the buttons already wired. The result listeners are registered last.
     */
    override suspend fun onLoadData() {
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
        setFragmentResultListener(RemoveAccountDialog.CONFIRM_KEY) { _, bundle ->
            if (bundle.getBoolean(RemoveAccountDialog.RESULT_KEY, false)) {
                viewModel.onAccountRemoved()
            }
        }
    }
}
