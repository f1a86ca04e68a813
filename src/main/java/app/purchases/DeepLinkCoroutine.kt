/*
 * Waits 200 ms, then, if the reference still holds an activity, hands the dismiss step to that
 * activity's launchWhenCreated.
 */
package app.purchases

import androidx.appcompat.app.AppCompatActivity
import com.pelrevia.utils.ext.launchWhenCreated
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun Ref.ObjectRef<AppCompatActivity?>.deepLinkCoroutine(androidAFTPurchases: AFTPurchases) {
    delay(200)
    // A null element skips the dismiss step entirely.
    element?.launchWhenCreated { androidAFTPurchases.deepLinkDismissCoroutine(this@deepLinkCoroutine) }
}
