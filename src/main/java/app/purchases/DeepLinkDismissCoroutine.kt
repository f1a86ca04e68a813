/*
 * Syncs the purchase tracker, cancels any pending update job and requests an immediate sync,
 * clearing the activity reference last.
 */
package app.purchases

import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref

internal suspend fun AFTPurchases.deepLinkDismissCoroutine(dialogRef: Ref.ObjectRef<AppCompatActivity?>) {
    syncPurchaseTracker()
    purchaseUpdateJob?.cancel()

    delayPurchasesSync(0L)
    dialogRef.clearDialogReference()
}
