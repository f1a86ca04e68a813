package app.player

import android.util.Log
import com.google.android.exoplayer2.Player

class PlaybackStateListener(
    private val callback: (Boolean) -> Unit,
    private val manager: PlayerManager
) : Player.Listener {
    /**
     * Any state other than STATE_READY is logged and reported as false; the listener then unregisters
     * itself, so it fires once.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            callback(true)
        } else {
            Log.e(PlayerManager.TAG, "onPlaybackStateChanged: Unknown state reported. $playbackState")
            callback(false)
        }
        manager.exoPlayer.removeListener(this)
    }
}
