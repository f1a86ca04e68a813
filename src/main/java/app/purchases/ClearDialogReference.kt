/*
 * Drops the held activity from the shared reference so it is no longer retained.
 */
package app.purchases

import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref

internal fun Ref.ObjectRef<AppCompatActivity?>.clearDialogReference() {
    element = null
}
