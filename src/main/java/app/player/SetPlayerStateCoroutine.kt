package app.player

suspend fun setPlayerStateInternal(manager: PlayerManager, state: PlayerState) {
    // Tracking happens only on a real change, but the state is always stored.
    if (state != manager.getPlayerState()) {
        // An idle player that reports a pause is not tracked as a state change
        if (manager.getPlayerState() != PlayerState.IDLE || state != PlayerState.PAUSED) {
            manager.logStateChange(state)
        }
    }
    manager.playerState = state
}
