/*
 * Tracks the latest activity from lifecycle callbacks and lets coroutines suspend until one is
 * known. Created, started and resumed store it and complete the job. Destroyed, or paused and
 * stopped while finishing, clear it and install a new uncompleted job, so later waiters suspend
 * again.
 */
package app.premium

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.lifecycle.ActivityLifecycleListener
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class ActivityCallbackManager : ActivityLifecycleListener {
    private var currentActivity: AppCompatActivity? = null
    /**
     * A completed job cannot be reopened, so clearing replaces it instead.
     */
    private var activityJob: CompletableJob = SupervisorJob()

    /**
     * Returns at once while the job is completed; callers must handle null.
     */
    suspend fun waitForActivity(): AppCompatActivity? {
        activityJob.join()
        return currentActivity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        // A non-AppCompat activity stores null but still completes the job, so waiters resume with
        // null.
        currentActivity = activity as? AppCompatActivity
        activityJob.complete()
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        // Only the tracked activity clears state, so a newer activity that has already started
        // stays.
        if (currentActivity == activity) {
            activityJob = SupervisorJob()
            currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        // Pausing without finishing, such as going to the background, keeps the activity.
        if (currentActivity == activity && activity.isFinishing) {
            activityJob = SupervisorJob()
            currentActivity = null
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        currentActivity = activity as? AppCompatActivity
        activityJob.complete()
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        currentActivity = activity as? AppCompatActivity
        activityJob.complete()
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        if (currentActivity == activity && activity.isFinishing) {
            activityJob = SupervisorJob()
            currentActivity = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        super.onActivitySaveInstanceState(activity, outState)
    }
}
