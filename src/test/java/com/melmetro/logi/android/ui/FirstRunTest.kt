/*
 * Drives a first launch through consent, three tutorial pages and the trial screen to the tabs,
 * then builds a second activity and checks that it skips onboarding. Consent is tried twice. With
 * only the privacy policy opened, continuing shows the terms error and stays on consent. Once the
 * terms are opened too, continuing moves on. Finishing leaves a guest session in the app
 * preferences, and the second launch must reach home without passing any onboarding screen.
 */
package com.melmetro.logi.android.ui

import android.content.Context
import android.widget.TextView
import com.melmetro.logi.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class FirstRunTest : AppTest() {
    @Test
    fun firstLaunchWalksTheOnboardingAndTheSecondSkipsIt() {
        val first = launch(R.id.consentFragment)

        click(R.id.iv_privacyPolicy)
        click(R.id.btn_continue)
        val message = activity.requireViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.error_consent_terms_click), message.text.toString())
        assertEquals(R.id.consentFragment, host().navController.currentDestination?.id)

        click(R.id.iv_termsOfUse)
        click(R.id.btn_continue)
        // Every page uses the same continue button id, so waiting for each page first is what ties
        // each click to that page.
        for (page in listOf(R.id.tutorialFirstPageFragment, R.id.tutorialSecondPageFragment, R.id.tutorialThirdPageFragment, R.id.trialFragment)) {
            waitFor(page)
            click(R.id.btn_continue)
        }
        waitFor(R.id.tabContainerFragment)
        val prefs = activity.getSharedPreferences("com.melmetro.logi.android.app_prefs", Context.MODE_PRIVATE)
        // A finished onboarding has to leave a guest: the guest flag is set, and both the token
        // and the refresh token are stored and not blank.
        assertTrue(prefs.getBoolean("guest_user", false) && !prefs.getString("token", null).isNullOrBlank() && !prefs.getString("refresh_token", null).isNullOrBlank())
        first.finish()

        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val seen = mutableListOf<Int>()
        // A NavController listener is also called at once with the current destination, so the
        // list covers everything from the new activity's start to home.
        host().navController.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        waitFor(R.id.homeTabFragment)
        assertFalse(seen.any { it in listOf(R.id.consentFragment, R.id.tutorialFirstPageFragment, R.id.trialFragment) })
    }
}
