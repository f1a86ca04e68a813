/*
 * Serializable contract pairing a serializable value of type Type with an icon and subtitle.
 */
package app.model2

import android.graphics.drawable.Drawable

import java.io.Serializable

interface TypedIconItem<Type : Serializable> : Serializable {
    val value: Type
    val icon: Drawable
    val subtitle: String
}
