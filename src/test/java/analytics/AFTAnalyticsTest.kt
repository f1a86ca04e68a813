/*
 * Checks under Robolectric that analytics events are held back until consent, then delivered, and
 * dropped again after consent is withdrawn. FirebaseAnalytics is replaced by a shadow that adds
 * events to a shared list only while collection is on, and its switch takes 200 ms.
 * FirebaseCrashlytics is replaced by a shadow whose switch does nothing. Each test builds the
 * analytics object through AnalyticsModule and observes only what reaches the shadow's list.
 */
package analytics

import android.app.Application
import android.os.Bundle
import analytics.di.AnalyticsModule
import app.purchases.waitUntil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [AFTAnalyticsTest.ShadowFirebaseAnalytics::class, AFTAnalyticsTest.ShadowFirebaseCrashlytics::class]
)
class AFTAnalyticsTest {

    /** Records what reaches FirebaseAnalytics.logEvent while collection is on; the measurement SDK behind it is not run. */
    @Implements(FirebaseAnalytics::class)
    class ShadowFirebaseAnalytics {
        @Volatile
        private var collecting = false

        @Implementation
        fun setAnalyticsCollectionEnabled(enabled: Boolean) {
            Thread.sleep(200) // the switch takes a moment, as the SDK's does
            collecting = enabled
        }

        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            // The flag changes only after the 200 ms sleep, so an event logged during a switch is
            // judged by the old value.
            if (collecting) logged += name to params
        }

        companion object {
            val logged = CopyOnWriteArrayList<Pair<String, Bundle?>>()
        }
    }

    /** Keeps Crashlytics from fetching its settings over the network once collection is switched on. */
    @Implements(FirebaseCrashlytics::class)
    class ShadowFirebaseCrashlytics {
        @Implementation
        fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        }
    }

    @Test
    fun eventsWaitForConsent() {
        val context = RuntimeEnvironment.getApplication()
        val module = AnalyticsModule()
        val analytics = module.provideAnalytics(
            context,
            module.provideFirebaseAnalytics(context),
            module.provideCrashlytics(context),
            module.providePrefManager(context)
        )
        val logged = ShadowFirebaseAnalytics.logged
        // Consent is withdrawn first so the next two events are logged while collection is off.
        analytics.setActive(false)

        analytics.sendScreenView("home", true, arrayOf("source" to "tab"))
        analytics.logEvent("player_state_changed", "storyId" to 42L, "title" to "Tale")
        // The half-second pause gives any delayed delivery time to arrive before the test asserts
        // that nothing did.
        Thread.sleep(500)
        assertTrue(logged.isEmpty())

        analytics.setActive(true)
        // Two calls produce three entries, because the screen view yields both screen_view and
        // home_view, as the next assertion shows.
        waitUntil { logged.size == 3 }
        assertEquals(listOf("screen_view", "home_view", "player_state_changed"), logged.map { it.first })
        // The Long parameter reaches the Bundle unchanged, checked on the third entry.
        assertEquals(42L, logged[2].second!!.getLong("storyId"))

        analytics.setActive(false)
        analytics.logEvent("home_reach")
        Thread.sleep(500)
        // After consent is withdrawn, home_reach must not be added, so the count stays at 3.
        assertEquals(3, logged.size)
    }

    @Test
    fun anEventRightAfterTheStartsActivationIsSent() {
        val context = RuntimeEnvironment.getApplication()
        val module = AnalyticsModule()
        val prefs = module.providePrefManager(context)
        prefs.getValue().setEnabled(true) // consent given in an earlier run
        val analytics = module.provideAnalytics(context, module.provideFirebaseAnalytics(context), module.provideCrashlytics(context), prefs)
        // Spins until the object reports active. With consent already stored, that happens without
        // any setActive call.
        while (!analytics.isActive()) Thread.onSpinWait()
        analytics.logEvent("splash_view")
        // Passes once splash_view, logged right after activation was reported, appears in the
        // shadow's list.
        waitUntil(5_000) { ShadowFirebaseAnalytics.logged.any { it.first == "splash_view" } }
    }
}
