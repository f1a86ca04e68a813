/*
 * Serializable contract for an entry holding an icon drawable and its text.
 */
package app.model2

import android.graphics.drawable.Drawable

import java.io.Serializable

interface TextIconItem : Serializable {
    val icon: Drawable
    val text: String
}
