/*
 * Hosts the navigation host, the top and bottom snackbar containers and keyboard height tracking
 * for the main screen, and restarts itself when the saved language changes. A restart saves state
 * into PendingBundleHolder, starts the other of MainActivity and MainActivity2, and finishes. The
 * new instance's onCreate and onRestoreInstanceState take that pending bundle in place of their
 * own and clear it. The splash screen stays up on a fresh launch until passSplashScreen runs, and
 * onCreateSuspend must run before navController is used.
 */
package com.melmetro.logi.android.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.updatePadding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.pelrevia.utils.ext.waitUntilResumed
import com.google.android.material.snackbar.Snackbar
import com.melmetro.logi.android.R
import app.binding.MainActivityBinding
import app.ext.asLiveData
import ext.dpToPx
import app.ext.launchWhenLifecycleActive
import app.ext.setMargins
import javax.inject.Inject
import keyboard.HeightListener
import keyboard.KeyboardHelper
import kotlinx.coroutines.delay
import app.premium.LocaleManager.getSavedLanguageCode
import app.purchases.ResultListener

abstract class BaseActivity2 : BaseActivity<MainActivityBinding>(R.layout.activity_main), HeightListener, ResultListener {

    @Inject
    lateinit var keyboardHelper: KeyboardHelper

    private lateinit var navController: NavController

    /**
     * Read by the splash keep-on-screen condition and cleared only in passSplashScreen.
     */
    private var splashVisible = true

    /**
     * Once set by restartActivity, every later onSaveInstanceState also stores its bundle in the
     * holder.
     */
    private var isRestarting = false
    private val _keyboardHeight = MutableLiveData(0)
    val keyboardHeight: LiveData<Int> = _keyboardHeight.asLiveData()

    /**
     * Always picks a class different from the running one: MainActivity maps to MainActivity2, and
     * any other class maps to MainActivity.
     */
    private fun createLaunchIntent(): Intent {
        val target = if (javaClass.name == MainActivity::class.java.name) {
            MainActivity2::class.java
        } else {
            MainActivity::class.java
        }
        return Intent(this, target)
    }

    override suspend fun onCreateSuspend() {
        // The cast throws if the navHost view does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(getBinding().navHost.id) as NavHostFragment
        navController = navHostFragment.navController

        topInset.observe(this) {
            val topInset = it
            // The container sits 36 dp below the top inset and moves whenever the inset changes.
            getBinding().topSnackbarContainer.setMargins(top = topInset + dpToPx(dp = 36))
        }

        bottomInset.observe(this) {
            val bottomInset = it
            getBinding().bottomSnackbarContainer.setMargins(bottom = bottomInset + dpToPx(dp = 36))
        }

        // From here on, onHeightChanged updates keyboardHeight and the bottom container padding.
        keyboardHelper.setHeightListener(this)
    }


    /**
     * The state value is ignored, and the message shows at the top with the default duration.
     */
    override fun onStateChanged(message: String, state: Int) {
        showSnackbar(message)
    }

    override fun onBeforeCreate() {
        super.onBeforeCreate()
        // When the activity is recreated from saved state, the splash is not held on screen.
        if (hasSavedState()) {
            installSplashScreen()
        } else {
            installSplashScreen().setKeepOnScreenCondition {
                splashVisible
            }
        }
    }


    fun restartActivity() {
        val bundle = Bundle()
        // The state is captured by hand because the new activity gets no bundle of its own.
        onSaveInstanceState(bundle)
        PendingBundleHolder.pendingBundle = bundle
        isRestarting = true

        startActivity(createLaunchIntent())
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }


    fun showSnackbar(
        message: CharSequence,
        showAtBottom: Boolean = false,
        duration: Int = 2500,
        isError: Boolean = false
    ) {
        val container = if (showAtBottom) getBinding().bottomSnackbarContainer else getBinding().topSnackbarContainer

        // Any exception from building or showing the snackbar is swallowed, so nothing is shown.
        runCatching {
            Snackbar.make(container, message, duration).apply {
                setBackgroundTint(if (isError) getColor(R.color.snackbar_error_tint_color) else getColor(R.color.snackbar_background_tint_color))
                setTextColor(getColor(R.color.white))
                setText(message)
            }.show()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // A bundle still left in the holder takes priority over the system's, then it is cleared.
        super.onRestoreInstanceState(PendingBundleHolder.pendingBundle ?: savedInstanceState)
        PendingBundleHolder.pendingBundle = null
    }

    override fun onCreate(bundle: Bundle?) {
        // After restartActivity the system bundle is null, so the holder's bundle restores
        // fragment and view state.
        val finalBundle = PendingBundleHolder.pendingBundle ?: bundle
        PendingBundleHolder.pendingBundle = null
        super.onCreate(finalBundle)

        // Only the system bundle is checked; a missing or blank code never triggers a restart.
        if (bundle != null) {
            bundle.getString(languageKey)?.takeIf { it.isNotBlank() }?.let { savedLanguageCode ->
                if (savedLanguageCode != getSavedLanguageCode()) {
                    restartActivity()
                }
            }
        }
    }

    private companion object {
        @Deprecated("Use key inside BaseActivity2")
        private val languageKey = BaseActivity2::class.java.name + ".language_key"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored so that a later onCreate can compare it against the current language.
        outState.putString(languageKey, getSavedLanguageCode())
        if (isRestarting) {
            PendingBundleHolder.pendingBundle = outState
        }
    }

    override fun onHeightChanged(height: Int) {
        // This feeds keyboardHeight, not bottomInset. The padding is the keyboard height beyond the
        // bottom inset, floored at 0; for example, 800 - 120 gives 680.
        _keyboardHeight.value = height

        getBinding().bottomSnackbarContainer.updatePadding(
            bottom = maxOf(0, height - (bottomInset.value ?: 0))
        )
    }

    fun passSplashScreen() {
        launchWhenLifecycleActive {
            delay(500)
            waitUntilResumed()
            splashVisible = false
        }
    }

    fun onAccountDeleted() {
        // Pops the whole nav graph, so the start fragment is left alone on the back stack.
        navController.navigate(R.id.navStartFragment, null, NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
    }

    override fun onSupportNavigateUp(): Boolean {
        return if (navController.navigateUp()) {
            true
        } else {
            // Falls back to the activity's default when the nav controller has nothing to pop.
            super.onSupportNavigateUp()
        }
    }
}
