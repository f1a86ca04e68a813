package app.player

import android.os.Looper
import app.purchases.PurchasesGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ContentServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerManagerTest {

    @Test
    fun storyAudioFromTheServerLoadsPlaysPausesAndSeeks() {
        val server = ContentServer.start(0)
        try {
            val graph = PurchasesGraph(RuntimeEnvironment.getApplication())
            val manager = PlayerManager(RuntimeEnvironment.getApplication(), graph.purchases, graph.analytics)
            manager.setMedia(7L, server.url() + "media/audio-2.wav", "Story", 90_000L, false)
            awaitUntil("ready") { manager.getProgressLiveData().value?.state == PlayerState.READY }
            assertEquals(1500L, manager.exoPlayer.duration)
            assertEquals("00:01", manager.getProgressLiveData().value?.text)

            // Robolectric's AudioTrack counts every written frame as played, so once the clock
            // moves the clip has ended: play and pause are checked with the clock held still.
            manager.toggle()
            awaitUntil("playing", 0L) { manager.isPlaying() && manager.exoPlayer.isPlaying }
            manager.pausePlayer()
            awaitUntil("paused", 0L) { !manager.isPlaying() }
            assertFalse(manager.exoPlayer.isPlaying)

            manager.seekToProgress(250F)
            awaitUntil("slider seek") { manager.getChangeLiveData().value?.value == 250F }
            assertEquals(750L, manager.exoPlayer.currentPosition)
            manager.seekForward(10_000L)
            awaitUntil("+10 s") { manager.getChangeLiveData().value!!.value > 499F }
            assertTrue(manager.exoPlayer.currentPosition >= 1499L)
        } finally {
            server.stop()
        }
    }

    private fun awaitUntil(what: String, stepMillis: Long = 10L, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000L
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
            Thread.sleep(5)
        }
    }
}
