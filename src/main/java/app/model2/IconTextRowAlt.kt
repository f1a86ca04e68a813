/*
 * Serializable contract declaring the same icon, text and subtitle members as IconTextRow.
 */
package app.model2

import android.graphics.drawable.Drawable

import java.io.Serializable

interface IconTextRowAlt : Serializable {
    val icon: Drawable
    val text: String
    val subtitle: String
}
