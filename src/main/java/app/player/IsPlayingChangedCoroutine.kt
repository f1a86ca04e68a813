/*
 * Maps a player is-playing change onto the manager's PlayerState, then dispatches on every path.
 */
package app.player

import com.google.android.exoplayer2.Player
import kotlinx.coroutines.delay

suspend fun onIsPlayingChanged(manager: PlayerManager, isPlaying: Boolean) {
    // If the manager isn't tracking playback, a start only stops the dispatcher, and a stop
    // becomes PAUSED.
    if (!manager.isPlaying()) {
        if (isPlaying) {
            manager.stopDispatcher()
        } else {
            manager.setState(PlayerState.PAUSED)
        }
    } else if (!isPlaying) {
        // A stop while buffering becomes LOADING; any other stop becomes IDLE.
        if (manager.exoPlayer.playbackState == Player.STATE_BUFFERING) {
            // While the player reports STATE_BUFFERING, waits 500 ms before showing loading.
            delay(500L)
            manager.setState(PlayerState.LOADING)
        } else {
            manager.setState(PlayerState.IDLE)
        }
    } else {
        manager.setState(PlayerState.PLAYING)
    }
    // Also runs after the 500 ms wait on the LOADING path.
    manager.performDispatch()
}
