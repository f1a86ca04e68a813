package com.melmetro.logi.android.ui

import android.Manifest
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.room.MultiInstanceInvalidationService
import app.di.ServerSettings
import com.melmetro.logi.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.BeforeStart
import stubs.ContentServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FirstRunTest {
    private val server = ContentServer.start(0)

    @Before
    fun pointAtServer() {
        ServerSettings.contentBaseUrl = server.url()
        BeforeStart.grant(Manifest.permission.INTERNET)
        BeforeStart.unbindable(ComponentName("com.melmetro.logi.android", MultiInstanceInvalidationService::class.java.name))
    }

    @After
    fun stopServer() = server.stop()

    private fun MainActivity.host() = supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment

    private fun MainActivity.waitFor(destination: Int) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (host().navController.currentDestination?.id == destination &&
                host().childFragmentManager.primaryNavigationFragment?.view != null) return
            Thread.sleep(10)
        }
        assertEquals(destination, host().navController.currentDestination?.id)
    }

    private fun MainActivity.click(id: Int) {
        host().childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun firstLaunchWalksTheOnboardingAndTheSecondSkipsIt() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = first.get()
        activity.waitFor(R.id.consentFragment)

        activity.click(R.id.iv_privacyPolicy)
        activity.click(R.id.btn_continue)
        val message = activity.requireViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.error_consent_terms_click), message.text.toString())
        assertEquals(R.id.consentFragment, activity.host().navController.currentDestination?.id)

        activity.click(R.id.iv_termsOfUse)
        activity.click(R.id.btn_continue)
        for (page in listOf(R.id.tutorialFirstPageFragment, R.id.tutorialSecondPageFragment, R.id.tutorialThirdPageFragment, R.id.trialFragment)) {
            activity.waitFor(page)
            activity.click(R.id.btn_continue)
        }
        activity.waitFor(R.id.tabContainerFragment)
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val seen = mutableListOf<Int>()
        second.host().navController.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        second.waitFor(R.id.tabContainerFragment)
        assertFalse(seen.any { it in listOf(R.id.consentFragment, R.id.tutorialFirstPageFragment, R.id.trialFragment) })
    }
}
