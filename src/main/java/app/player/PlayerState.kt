/*
 * Player states, each with floating-button visibility and an event name.
 */
package app.player

enum class PlayerState(val floatingButtonVisible: Boolean, val eventName: String) {
    /**
     * IDLE and READY alone hide the floating button.
     */
    IDLE(false, "idle"), READY(false, "ready"), LOADING(true, "loading"),
    PLAYING(true, "playing"), PAUSED(true, "paused"), ERROR(true, "error")
}
