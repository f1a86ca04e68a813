package app.player

import kotlinx.coroutines.delay

/**
 * Maps a playing flag to a state, then always dispatches once the state is set, whichever branch
 * ran.
 */
suspend fun onIsPlayingChanged(manager: PlayerManager, isPlaying: Boolean) {
    if (!manager.isPlaying()) {
        if (isPlaying) {
            manager.stopDispatcher()
        } else {
            manager.setState(PlayerState.PAUSED)
        }
    } else if (!isPlaying) {
        if (manager.exoPlayer.playbackState == 2) {
            // While the player reports state 2, waits 500 ms before showing loading.
            delay(500L)
            manager.setState(PlayerState.LOADING)
        } else {
            manager.setState(PlayerState.IDLE)
        }
    } else {
        manager.setState(PlayerState.PLAYING)
    }
    manager.performDispatch()
}
