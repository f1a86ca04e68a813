/*
 * Starts MainActivity under Robolectric with the real application, and checks both the app object
 * and the activity's keyboard helper. It also checks that the nav host opens on the start screen
 * and that this screen has its loading helper and analytics set. Lazy application loading holds
 * back building the application until it is first needed. The two BeforeStart calls come first,
 * before the activity is built.
 */
package com.melmetro.logi.android.ui

import android.Manifest
import android.content.ComponentName
import androidx.navigation.fragment.NavHostFragment
import androidx.room.MultiInstanceInvalidationService
import com.melmetro.logi.android.App
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.navstart.NavStartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.BeforeStart

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartChainTest {
    @Test
    fun appStartsMainActivityOnAnInjectedNavStart() {
        BeforeStart.grant(Manifest.permission.INTERNET)
        BeforeStart.unbindable(ComponentName("com.melmetro.logi.android", MultiInstanceInvalidationService::class.java.name))
        // Building and setting up the activity is what first needs the application, so it is
        // created here.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.application is App)
        assertNotNull(activity.keyboardHelper)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        assertEquals(R.id.navStartFragment, host.navController.currentDestination?.id)
        // The primary navigation fragment of the host is the fragment of the current destination.
        val start = host.childFragmentManager.primaryNavigationFragment as NavStartFragment
        assertNotNull(start.loadingHelper)
        assertNotNull(start.analytics)
    }
}
