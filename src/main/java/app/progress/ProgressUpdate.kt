/*
 * Data class that pairs a float value and a text with a PlayerState.
 */
package app.progress

import app.player.PlayerState

data class ProgressUpdate(
    val value: Float,
    val text: String,
    val state: PlayerState
)
