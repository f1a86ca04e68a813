package activity.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] to request a single permission. It is roughly the same contract as
 * [RequestMultiplePermissions], but accepts a single permission.
 * The returned result is whether the permission was granted or not.
 */
class RequestPermission : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent {
        // A single permission is sent as a one-element array through the multiple-permission
        // intent.
        return RequestMultiplePermissions.Companion.buildIntent(
            arrayOf(input)
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return false
        }
        val grantResults: IntArray? = intent
            .getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null) {
            return false
        }
        // With one requested permission, any granted entry means that permission was granted.
        return grantResults.any { it == PackageManager.PERMISSION_GRANTED }
    }

    override fun getSynchronousResult(
        context: Context,
        input: String
    ): SynchronousResult<Boolean>? {
        val granted: Boolean =
            ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED
        // Only a grant is known without asking; a denial still needs the request flow, so it
        // returns null.
        return if (granted) SynchronousResult(true) else null
    }

}
