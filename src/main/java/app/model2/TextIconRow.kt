/*
 * Serializable contract for a row pairing icon and text with a price string.
 */
package app.model2

import android.graphics.drawable.Drawable

import java.io.Serializable

interface TextIconRow : Serializable {
    val icon: Drawable
    val text: String
    val price: String
}
