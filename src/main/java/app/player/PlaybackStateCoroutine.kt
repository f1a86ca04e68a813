/*
 * Triggers the manager's dispatch, with no state checks of its own.
 */
package app.player

suspend fun dispatchPlaybackState(manager: PlayerManager) {
    manager.performDispatch()
}
