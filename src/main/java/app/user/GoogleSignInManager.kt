package app.user

import android.app.Activity.RESULT_OK
import android.app.Application
import android.content.Intent
import android.util.Log
import app.premium.ActivityCallbackManager
import app.premium.AppCoroutineScopes
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.BaseActivity
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A utility class for managing Google Sign-In functionality.
 * This class handles the Google Sign-In intent flow and returns the Google account result.
 */
class GoogleSignInManager(private val application: Application) {

    private lateinit var googleSignInClient: GoogleSignInClient
    private var signedInAccount: GoogleSignInAccount? = null
    private val activityLifecycleTracker = ActivityCallbackManager()
    private val setupJob = SupervisorJob()

    init {
        setup()
    }

    /**
     * Handles the result of the Google Sign-In intent.
     *
     * @param completedTask A task containing the result of the Google Sign-In.
     * @return The signed-in Google account or null if sign-in failed.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>): GoogleSignInAccount? {
        return try {
            completedTask.getResult(ApiException::class.java)
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "signInResult:failed code=" + e.statusCode)
            // A failed task yields null, so callers see failure the same way as a cancelled flow.
            null
        }
    }

    /**
     * Sets up Google Sign-In by configuring the sign-in options and initializing the GoogleSignInClient.
     * Also reads the last signed-in account.
     */
    private fun setup() {
        // Registered before any activity is needed so that waitForActivity can hand out the
        // current foreground activity.
        application.registerActivityLifecycleCallbacks(activityLifecycleTracker)

        AppCoroutineScopes.uiScope.launch {
            // Configure Google Sign-In options
            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(application.getString(R.string.google_client_id))
                    .build()

            // Initialize the GoogleSignInClient
            googleSignInClient = GoogleSignIn.getClient(application, gso)
            // Any cached session is cleared each time this manager is built, so a later sign-in
            // flow lets the user pick an account again.
            googleSignInClient.signOut()
            // Read after signOut in the same coroutine, so a null here leaves getAccount to fall
            // through to the intent flow.
            signedInAccount = GoogleSignIn.getLastSignedInAccount(application)
            // Completing the job is what releases every caller waiting in getAccount; if this line
            // is never reached, those callers stay suspended.
            setupJob.complete()
        }
    }

    /**
     * Launches the Google Sign-In intent.
     *
     * @return The signed-in Google account, or null if none could be obtained.
     */
    suspend fun getAccount(startFlow: Boolean): GoogleSignInAccount? {
        // Suspends until setup has run on the UI scope, because the client and the cached account
        // are only assigned there and the lateinit client would throw if read earlier.
        setupJob.join()
        if (isSignedIn()) {
            // Smart cast is not possible on a mutable property.
            return signedInAccount!!
        }
        // With startFlow false, only an already known account is returned and no UI is shown.
        if (!startFlow) return null

        // Get the current activity from the activity lifecycle callback
        val activity = activityLifecycleTracker.waitForActivity() ?: return null
        // Only BaseActivity offers startActivityAndGetResult, so any other foreground activity
        // ends the attempt with null.
        if (activity !is BaseActivity<*>) return null

        // Start the intent and get the signed-in account
        val signInIntent = googleSignInClient.signInIntent
        val (result, data) = activity.startActivityAndGetResult(signInIntent)

        // A cancelled or failed flow returns null and leaves signedInAccount unchanged.
        return if (result == RESULT_OK) {
            // Extract the signed-in account from the result and keep it for later lookups
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data))?.also { signedInAccount = it }
        } else {
            null
        }
    }

    /**
     * Signs out the currently signed-in user.
     */
    fun signOut() {
        // Sign out the user from Google Sign-In
        runCatching { googleSignInClient.signOut() }
    }

    /**
     * Checks if the user is currently signed in.
     *
     * @return True if the user is signed in, false otherwise.
     */
    fun isSignedIn(): Boolean {
        return signedInAccount != null
    }

    companion object {
        /**
         * The log tag used for this class.
         */
        private val TAG = GoogleSignInManager::class.java.simpleName
    }
}
