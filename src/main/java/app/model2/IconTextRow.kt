/*
 * Serializable contract for a row showing an icon, main text and subtitle.
 */
package app.model2

import android.graphics.drawable.Drawable

import java.io.Serializable

interface IconTextRow : Serializable {
    val icon: Drawable
    val text: String
    val subtitle: String
}
