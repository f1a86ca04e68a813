/*
 * Serializable contract for an entry pairing an icon and subtitle with a link string.
 */
package app.model2

import android.graphics.drawable.Drawable

import java.io.Serializable

interface IconLinkItem : Serializable {
    val icon: Drawable
    val subtitle: String
    val link: String
}
