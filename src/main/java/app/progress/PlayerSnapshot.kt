/*
 * Data class that holds two texts, a float range and a PlayerState.
 */
package app.progress

import app.player.PlayerState

data class PlayerSnapshot(
    val startText: String,
    val text: String,
    val valueFrom: Float,
    val valueTo: Float,
    val state: PlayerState
)
