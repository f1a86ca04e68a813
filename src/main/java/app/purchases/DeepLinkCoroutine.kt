package app.purchases

import androidx.appcompat.app.c_2
import com.pelrevia.utils.ext.launchWhenCreated
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

private suspend fun Ref.ObjectRef<c_2?>.deepLinkCoroutine(androidAFTPurchases: AFTPurchases) {
    // Waits 200 ms, then acts only if the dialog is still referenced.
    delay(200)
    element?.launchWhenCreated { androidAFTPurchases.deepLinkDismissCoroutine(this@deepLinkCoroutine) }
}
