package app.user

import android.app.Application
import app.di.ServerSettings
import app.di.TestGraph
import app.premium.LocaleManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import stubs.ContentServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTest {
    private val server = ContentServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun guestKeysAreStoredSentAndRefreshedOnceExpired() = runBlocking {
        ServerSettings.contentBaseUrl = server.url()
        LocaleManager.language = "en"
        val graph = TestGraph(RuntimeEnvironment.getApplication())

        graph.userManager.loginGuestUser()
        assertTrue(graph.userManager.readAutoLogin())
        assertTrue(graph.prefManager.refreshToken.isNotBlank())

        val stories = graph.interfaceFactory.getAuthorizedInterface()
        assertEquals(200, stories.getNarrators().execute().code())
        val expired = graph.prefManager.token
        server.expireAccessKey(expired)
        // The app reuses a refresh made within the last second of uptime; the emulated clock starts near zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        assertEquals(200, stories.getNarrators().execute().code())
        assertNotEquals(expired, graph.prefManager.token)
    }
}
