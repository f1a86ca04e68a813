package app.player

import android.util.Log
import z4.v2_2

class PlaybackStateListener(
    private val callback: (Boolean) -> Unit,
    private val manager: PlayerManager
) : v2_2.d_2 {
    /**
     * Any state other than 3 is logged and reported as false; the listener then unregisters
     * itself, so it fires once.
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
