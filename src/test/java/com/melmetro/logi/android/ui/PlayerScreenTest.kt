/*
 * Follows one story from its premium details screen into the player. The audio loads from the stub
 * server and plays to its end. The slider seeks back to the start, play and pause work, and the
 * details screen's music button returns to the same player. Forward skips to the end and the read
 * button opens the story text. HeldAudioTrack is registered as a Robolectric shadow. Its held flag
 * is on only for the stretch where playback must stay at the start, and the waits in that stretch
 * use holdUntil.
 */
package com.melmetro.logi.android.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.player.HeldAudioTrack
import app.player.PlayerState
import com.google.android.exoplayer2.Player
import com.google.android.material.slider.Slider
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.player.PlayerFragment
import com.melmetro.logi.android.ui.story_details.StoryDetailsPremiumFragment
import com.melmetro.logi.android.ui.tabs.TabContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The shadow applies to every test in the class, and HeldAudioTrack.held starts off here.
 */
@Config(shadows = [HeldAudioTrack::class])
class PlayerScreenTest : AppTest() {
    @Test
    fun listenOpensThePlayerThatLoadsPlaysPausesSeeksAndOpensTheText() {
        onboarded()
        launch(R.id.homeTabFragment)
        (host().childFragmentManager.primaryNavigationFragment as TabContainerFragment).openStoryDetails(201, false)
        waitFor(R.id.storyDetailsPremiumFragment)
        waitUntil("details") { view<TextView>(R.id.tv_story_title).text.isNotEmpty() }

        click(R.id.iv_listen_button)
        waitFor(R.id.playerFragment)
        val player = (screen() as PlayerFragment).playerManager
        // The screen starts playing once ready; Robolectric's AudioTrack counts every written frame
        // as played, so the clip has ended by the time the clock has moved on.
        waitUntil("the story's audio played") {
            // Three views of the same end are required together: ExoPlayer's ended state, the
            // manager no longer playing, and its change data back at READY.
            player.exoPlayer.playbackState == Player.STATE_ENDED && !player.isPlaying() && player.getChangeLiveData().value?.state == PlayerState.READY
        }
        assertEquals(201L, player.getStoryId())
        assertTrue(player.exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString().startsWith(server.url() + "media/audio-"))
        // The stub clip lasts 1500 ms. The total time shows 00:01 because the half second is
        // dropped.
        assertEquals(1500L, player.exoPlayer.duration)
        assertEquals("00:01", view<TextView>(R.id.tv_total_time).text.toString())
        assertEquals(activity.getString(R.string.text_play), view<TextView>(R.id.tv_play_text).text.toString())

        // The slider back to its start, then play and pause with the audio held at that start.
        HeldAudioTrack.held = true
        val slider = view<Slider>(R.id.slider)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The tap lands on the left edge, x = 0 at half the slider's height, so the thumb goes
            // to its minimum. Both events are needed for the tap to count.
            slider.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), action, 0f, slider.height / 2f, 0))
        }
        // The seek is done only when the player is ready again at position 0 and the manager
        // reports the value 0.
        waitUntil("slider seek") { player.exoPlayer.playbackState == Player.STATE_READY && player.exoPlayer.currentPosition == 0L && player.getChangeLiveData().value?.value == 0F }
        view<View>(R.id.iv_play_pause).performClick()
        holdUntil("playing") { player.isPlaying() && player.exoPlayer.isPlaying }
        // While it plays, the details screen's music button leads back to the player of that story.
        view<View>(R.id.iv_back_button).performClick()
        holdUntil("the music button") { screen() is StoryDetailsPremiumFragment && view<View>(R.id.floating_music_button).isVisible }
        view<View>(R.id.floating_music_button).performClick()
        holdUntil("the player again") { screen() is PlayerFragment && screen().view != null }
        // The reopened player must belong to the same story that was playing.
        assertEquals(201L, screen().requireArguments().getLong("storyId"))
        view<View>(R.id.iv_play_pause).performClick()
        // The pause is checked through the manager first and then through ExoPlayer itself, since
        // both have to agree.
        holdUntil("paused") { !player.isPlaying() && player.getChangeLiveData().value?.state == PlayerState.READY }
        assertFalse(player.exoPlayer.isPlaying)
        assertEquals(activity.getString(R.string.text_play), view<TextView>(R.id.tv_play_text).text.toString())
        HeldAudioTrack.held = false

        // The held flag is off again, so playback can move freely for the skip.
        click(R.id.iv_forward)
        // A ten-second skip from 0 on a 1500 ms clip can only land at the end, hence a position of
        // at least 1499 ms.
        waitUntil("+10 s") { player.exoPlayer.currentPosition >= 1499L && player.getChangeLiveData().value!!.value > 499F }

        click(R.id.tv_read_story)
        waitFor(R.id.storyFragment)
        // The exact text is what the stub server returns for story 201.
        waitUntil("story text") { view<TextView>(R.id.tv_story_text).text.toString() == "Long ago, people told the story of The Brave Little Fox. Everyone who listened smiled." }
    }
}
