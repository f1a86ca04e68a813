package app.player

import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Robolectric's AudioTrack counts every written frame as played at once, and the player writes a
 * whole short clip while paused, so a playing clip ends at any moment; this one plays none while [held].
 */
@Implements(AudioTrack::class)
class HeldAudioTrack : ShadowAudioTrack() {
    /**
     * Reporting 0 keeps playback at its start, so the clip cannot end while held.
     */
    @Implementation
    override fun getPlaybackHeadPosition(): Int = if (held) 0 else super.getPlaybackHeadPosition()

    companion object {
        // Set on the test thread and read on the thread that drives the audio track.
        @Volatile
        var held = false
    }
}
