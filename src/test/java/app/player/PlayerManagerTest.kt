/*
 * Drives a PlayerManager against a local content server under Robolectric, covering loading, play,
 * pause, seeking, a pause requested while loading, and pausing when audio focus is lost.
 * storyPlayer sets HeldAudioTrack.held, which keeps playback at position 0 until a test clears it.
 * awaitUntil advances the main looper in steps until a condition holds or 10 seconds pass. Each
 * test clears the static flag and stops the server in finally, so neither carries into later
 * tests.
 */
package app.player

import android.media.AudioManager
import android.os.Looper
import app.purchases.PurchasesGraph
import com.google.android.exoplayer2.Player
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
@Config(application = android.app.Application::class, shadows = [HeldAudioTrack::class])
class PlayerManagerTest {

    @Test
    fun storyAudioFromTheServerLoadsPlaysPausesAndSeeks() {
        val server = ContentServer.start(0)
        try {
            val manager = storyPlayer(server)
            awaitUntil("ready") { manager.getProgressLiveData().value?.state == PlayerState.READY }
            // The clip's real length of 1500 ms replaces the 90,000 ms passed to setMedia, and the
            // label 00:01 is 1500 ms with the half second dropped.
            assertEquals(1500L, manager.exoPlayer.duration)
            assertEquals("00:01", manager.getProgressLiveData().value?.text)

            // Play and pause with the audio held at its start.
            manager.toggle()
            // A step of 0 ms runs only tasks already due, without moving the looper's clock
            // forward.
            awaitUntil("playing", 0L) { manager.isPlaying() && manager.exoPlayer.isPlaying }
            manager.pausePlayer()
            awaitUntil("paused", 0L) { !manager.isPlaying() }
            assertFalse(manager.exoPlayer.isPlaying)
            // Released before seeking so the track reports real playback positions again.
            HeldAudioTrack.held = false

            manager.seekToProgress(250F)
            awaitUntil("slider seek") { manager.getChangeLiveData().value?.value == 250F }
            // The change value 250 corresponds to 750 ms, half of the 1500 ms clip.
            assertEquals(750L, manager.exoPlayer.currentPosition)
            // Ten seconds forward from 750 ms passes the end of the 1500 ms clip, so the position
            // stops at the end and the change value rises above 499.
            manager.seekForward(10_000L)
            awaitUntil("+10 s") { manager.getChangeLiveData().value!!.value > 499F }
            assertTrue(manager.exoPlayer.currentPosition >= 1499L)
        } finally {
            HeldAudioTrack.held = false
            server.stop()
        }
    }

    @Test
    fun aPauseAskedForWhileLoadingHoldsAndALossOfFocusPauses() {
        val server = ContentServer.start(0)
        try {
            val manager = storyPlayer(server)
            // Two quick toggles ask to play and then to pause while the media is still loading.
            // The pause must still hold once loading completes.
            manager.toggle()
            manager.toggle()
            awaitUntil("loaded") { manager.exoPlayer.playbackState == Player.STATE_READY }
            // Twenty rounds of idling and short sleeps give a late start time to show before the
            // test asserts that the player stayed paused.
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            assertFalse(manager.exoPlayer.isPlaying)
            assertFalse(manager.isPlaying())

            // Another app takes the audio focus: the player pauses itself, and the manager knows.
            manager.toggle()
            awaitUntil("playing", 0L) { manager.isPlaying() && manager.exoPlayer.isPlaying }
            val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)
            // Simulates another app taking focus by calling the listener registered with the most
            // recent focus request.
            shadowOf(audio).lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
            awaitUntil("paused by the loss of focus", 0L) { !manager.exoPlayer.isPlaying }
            assertFalse(manager.isPlaying())
        } finally {
            HeldAudioTrack.held = false
            server.stop()
        }
    }

    /** A manager as the app builds it, given the server's second story to load, not to play. */
    private fun storyPlayer(server: ContentServer): PlayerManager {
        // Set before the manager is built so the track advances no frames from the start.
        HeldAudioTrack.held = true
        val graph = PurchasesGraph(RuntimeEnvironment.getApplication())
        return PlayerManager(RuntimeEnvironment.getApplication(), graph.purchases, graph.analytics).apply {
            // The URL is built from the server's own base URL, so it follows whatever port the
            // server is using.
            setMedia(7L, server.url() + "media/audio-2.wav", "Story", 90_000L, false)
        }
    }

    /**
     * Polls the condition and fails with the given name after 10 seconds. Each round advances the
     * main looper by stepMillis so callbacks posted there run, then sleeps 5 ms so background
     * loading can progress.
     */
    private fun awaitUntil(what: String, stepMillis: Long = 10L, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000L
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
            Thread.sleep(5)
        }
    }
}
