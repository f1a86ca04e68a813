/*
 * Serializable contract for an item with icon, description, price text and label.
 */
package app.model2

import android.graphics.drawable.Drawable

import java.io.Serializable

interface PricedIconItem : Serializable {
    val icon: Drawable
    val description: String
    val price: String
    val text: String
}
