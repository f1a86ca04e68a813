package app.player

import android.util.Log
import z4.v2_2

class OneShotPlaybackListener(
    private val callback: (Boolean) -> Unit,
    private val manager: PlayerManager
) : v2_2.d_2 {
    /**
     * Reports true only for state 3, otherwise logs and reports false, then removes itself from
     * the player.
     */
    override fun J(playbackState: Int) {
        if (playbackState == 3) {
            callback(true)
        } else {
            Log.e(PlayerManager.tag, "onPlaybackStateChanged: Unknown state reported. $playbackState")
            callback(false)
        }
        manager.getPlayerRef().B(this)
    }
}
