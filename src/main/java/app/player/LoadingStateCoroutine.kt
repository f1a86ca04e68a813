/*
 * Sets LOADING only while playing and not seeking; otherwise leaves the state unchanged.
 */
package app.player

suspend fun updateLoadingState(manager: PlayerManager) {
    if (manager.isPlaying() && !manager.isSeeking) {
        manager.setState(PlayerState.LOADING)
    }
}
