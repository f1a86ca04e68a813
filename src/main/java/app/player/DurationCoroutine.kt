/*
 * Returns the wrapped ExoPlayer's duration as reported, with no conversion.
 */
package app.player

suspend fun readDuration(manager: PlayerManager): Long {
    return manager.exoPlayer.duration
}
