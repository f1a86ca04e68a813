/*
 * Serializable contract for an entry that exposes only a text string.
 */
package app.model2

import java.io.Serializable

interface TextItem : Serializable {
    val text: String
}
