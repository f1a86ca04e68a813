package app.purchases

import androidx.appcompat.app.c_2
import kotlin.jvm.internal.Ref

/**
 * Drops the held dialog so it is not kept alive after dismissal.
 */
internal fun Ref.ObjectRef<c_2?>.clearDialogReference() {
    element = null
}
