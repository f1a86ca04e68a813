package app.player

import kotlinx.coroutines.delay

/**
 * Maps a playing flag to a state, then always dispatches once the state is set, whichever branch
 * ran.
 */
suspend fun onIsPlayingChanged(manager: PlayerManager, isPlaying: Boolean) {
    if (!manager.isPlaybackActiveFor()) {
        if (isPlaying) {
            PlayerManager.cancelPending()
        } else {
            manager.updateState(PlayerState.PAUSED)
        }
    } else if (!isPlaying) {
        if (manager.getPlayerRef().w() == 2) {
            // While the player reports state 2, waits 500 ms before showing loading.
            delay(500L)
            manager.updateState(PlayerState.LOADING)
        } else {
            manager.updateState(PlayerState.IDLE)
        }
    } else {
        manager.updateState(PlayerState.PLAYING)
    }
    manager.awaitPerformDispatch()
}
