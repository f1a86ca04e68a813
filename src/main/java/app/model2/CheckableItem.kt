/*
 * Serializable contract for a list entry with a text label and checked state.
 */
package app.model2

import java.io.Serializable

interface CheckableItem : Serializable {
    val text: String
    val isChecked: Boolean
}
