/*
 * Pairs a message with the id of the view it concerns.
 */
package app.api

import app.premium.UiMessage

data class ErrorState(val targetViewId: Int, val message: UiMessage)
