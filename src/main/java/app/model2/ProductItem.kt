/*
 * Serializable contract for a product entry: icon, name text, description and price string.
 */
package app.model2

import android.graphics.drawable.Drawable

import java.io.Serializable

interface ProductItem : Serializable {
    val icon: Drawable
    val text: String
    val description: String
    val price: String
}
