/*
 * Covers the premium tab for a user who has not subscribed. It checks the subscribe label, the
 * settings subscription row showing free with no manage button, and a subscribe tap that ends in
 * the purchase failure message with the user still free. premiumScreen opens the tab from home and
 * waits until purchases report they are initialized. Both tests need that before any billing call.
 */
package com.melmetro.logi.android.ui

import activity.InitState
import android.view.View
import app.purchases.AFTPurchases
import android.widget.TextView
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.tabs.premium.PremiumTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PremiumTest : AppTest() {
    @Test
    fun atStartTheUserIsFreeAndSettingsAndThePremiumScreenSaySo() {
        val purchases = premiumScreen()
        assertFalse(purchases.isPremium())
        assertEquals(activity.getString(R.string.btn_subscribe), view<TextView>(R.id.btn_subscription).text.toString())

        // Moves the clock on before the next tab tap, because the bottom bar ignores taps that
        // come too soon after the last one.
        idle(1000)
        activity.requireViewById<View>(R.id.settingsTabFragment).performClick()
        waitFor(R.id.settingsTabFragment)
        waitUntil("the subscription row") { view<TextView>(R.id.tv_sub_state_value).text == activity.getString(R.string.subscription_state_free) }
        assertEquals(View.GONE, view<View>(R.id.btn_manage_subscription).visibility)
    }

    @Test
    fun subscribeRunsThePurchaseToTheBillingAnswerAndReportsTheFailure() {
        val purchases = premiumScreen()

        click(R.id.btn_subscription)
        // buy() waits up to 10 s of real time for the store products; with none (no Play billing here)
        // the billing flow answers -4 and the failure is reported.
        val end = System.currentTimeMillis() + 30_000
        val failure = activity.getString(R.string.purchases_error_toast)
        while (activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() != failure) {
            assertTrue("no failure reported", System.currentTimeMillis() < end)
            idle(100)
            Thread.sleep(50)
        }
        // A failed purchase leaves the user free and the premium screen in place.
        assertFalse(purchases.isPremium())
        assertTrue(screen() is PremiumTabFragment)
    }

    /** Opens the premium tab from home and waits for its purchases to be set up. */
    private fun premiumScreen(): AFTPurchases {
        onboarded()
        launch(R.id.homeTabFragment)
        val tab = activity.requireViewById<View>(R.id.premiumTabFragment)
        assertEquals(View.VISIBLE, tab.visibility)
        tab.performClick()
        waitFor(R.id.premiumTabFragment)
        val purchases = (screen() as PremiumTabFragment).purchases
        // Both tests touch billing, which needs the callback manager to have reached Initialized
        // first.
        waitUntil("purchases initialized") { purchases.callbackManager.initState.value == InitState.Initialized }
        return purchases
    }
}
