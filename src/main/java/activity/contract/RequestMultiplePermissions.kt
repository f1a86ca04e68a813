/*
 * Requests several permissions at once and reports, per permission name, whether each was granted.
 * getSynchronousResult answers without launching anything when the array is empty or every
 * permission is already held. Otherwise createIntent builds the request intent from the shared
 * buildIntent helper. parseResult then pairs the returned name and grant-code arrays into the
 * result map.
 */
package activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] to request permissions from the user to perform an action,
 * e.g. read contacts, get the user's location, etc.
 */
class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return buildIntent(input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request needs no dialog, so it resolves at once to an empty map.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        var allGranted = true
        // Stops at the first permission not held, since one missing permission already means the
        // request must go through the activity.
        for (p in input) {
            if (ContextCompat.checkSelfPermission(context, p)
                != PackageManager.PERMISSION_GRANTED
            ) {
                allGranted = false
                break
            }
        }
        if (allGranted) {
            val statusMap: MutableMap<String, Boolean> = mutableMapOf<String, Boolean>()
            for (p in input) {
                statusMap[p] = true
            }
            return SynchronousResult(statusMap)
        }
        // null tells the caller that no answer is available yet and the intent from createIntent
        // has to be launched.
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A cancelled or failed result yields an empty map rather than a map of false values.
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }
        if (intent == null) {
            return emptyMap()
        }
        val permissions: Array<String?>? = intent
            .getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults: IntArray? = intent
            .getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }
        val result: List<Boolean> =
            grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        // Names and grant codes are paired by position after null names are dropped, and zip stops
        // at the shorter array, so 3 names with 2 codes give 2 entries.
        return permissions.filterNotNull().zip(result).toMap()
    }

    companion object {
        fun buildIntent(permissions: Array<String>): Intent {
            return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions)
        }
    }
}
