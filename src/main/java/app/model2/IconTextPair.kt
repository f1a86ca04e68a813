/*
 * Serializable contract for an entry made of one icon drawable and its text.
 */
package app.model2

import android.graphics.drawable.Drawable

import java.io.Serializable

interface IconTextPair : Serializable {
    val icon: Drawable
    val text: String
}
