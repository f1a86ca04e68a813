/*
 * Serializable contract for a product row adding an integer count to icon, text, description and
 * price.
 */
package app.model2

import android.graphics.drawable.Drawable

import java.io.Serializable

interface ProductRow : Serializable {
    val icon: Drawable
    val text: String
    val count: Int
    val description: String
    val price: String
}
