package app.player

import android.util.Log
import com.google.android.exoplayer2.Player

class OneShotPlaybackListener(
    private val callback: (Boolean) -> Unit,
    private val manager: PlayerManager
) : Player.Listener {
    /**
     * Reports true only for state 3, otherwise logs and reports false, then removes itself from
     * the player.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == 3) {
            callback(true)
        } else {
            Log.e(PlayerManager.TAG, "onPlaybackStateChanged: Unknown state reported. $playbackState")
            callback(false)
        }
        manager.exoPlayer.removeListener(this)
    }
}
