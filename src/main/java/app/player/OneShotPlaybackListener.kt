package app.player

import android.util.Log
import com.google.android.exoplayer2.Player

class OneShotPlaybackListener(
    private val callback: (Boolean) -> Unit,
    private val manager: PlayerManager
) : Player.Listener {
    /**
     * Reports true only for STATE_READY, otherwise logs and reports false, then removes itself from
     * the player.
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
