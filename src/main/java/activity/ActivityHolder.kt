/*
 * Tracks the most recent AppCompatActivity through lifecycle callbacks and uses it to show or
 * remove a VerifyFragment and to show snackbar messages. Each lifecycle callback updates or clears
 * currentActivity, and every UI method reads that field when it runs, so a null field turns the
 * call into a no-op. The open and close methods share verifyFragment, lastOpenTime and a tag on
 * the content view, which together stop duplicate fragments and delay a removal that comes too
 * soon after an add. All work runs on the main dispatcher's immediate context.
 */
package activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ext2.findContentView
import app.lifecycle.ActivityLifecycleListener
import app.purchases.ResultListener
import app.purchases.VerifyFragment
import com.melmetro.logi.android.R
import com.pelrevia.utils.ext.waitUntilResumed
import com.google.android.material.snackbar.Snackbar
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityHolder : ActivityLifecycleListener {

    private companion object {
        class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) { // empty
            }
        }
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and the handler receives
     * uncaught exceptions from coroutines launched in scope and drops them.
     */
    private val coroutineContext =
        Dispatchers.Main.immediate + SupervisorJob() + ExceptionHandler()

    private val scope = CoroutineScope(coroutineContext)

    /**
     * Only the holder's callbacks change this, so it is the last AppCompatActivity seen by a
     * lifecycle event, or null once that activity finishes or is destroyed.
     */
    var currentActivity: AppCompatActivity? = null
        private set

    private var verifyFragment: VerifyFragment? = null

    private var lastOpenTime: Long = 0

    /**
     * Activities that are not AppCompatActivity are ignored, so the previous value stays.
     */
    private fun setCurrentActivity(activity: Activity) {
        (activity as? AppCompatActivity)?.let {
            currentActivity = it
        }
    }

    /**
     * Only the tracked activity clears the field, so a late callback from an older activity cannot
     * wipe a newer one.
     */
    private fun clearCurrentActivity(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        super.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        setCurrentActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        clearCurrentActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        // A finishing activity gives up the slot already at pause, without waiting for destroy;
        // otherwise it is kept as current.
        if (activity.isFinishing) {
            clearCurrentActivity(activity)
        } else {
            setCurrentActivity(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        setCurrentActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        setCurrentActivity(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        if (activity.isFinishing) {
            clearCurrentActivity(activity)
        } else {
            setCurrentActivity(activity)
        }
    }

    /**
     * Works only when both an activity and a content view exist. Removal is skipped when nothing
     * was opened, yet verifyFragment is cleared in every case that gets that far.
     */
    suspend fun closeVerifyFragment() {
        withContext(coroutineContext) {
            runCatching {
                val activity = currentActivity ?: return@runCatching null
                val contentView = activity.findContentView() ?: return@runCatching null
                val fragment = verifyFragment

                if (fragment != null) {
                    runCatching {
                        // Running on the activity's lifecycleScope context cancels this block if
                        // that activity's lifecycle ends, and runCatching then turns the
                        // cancellation into a failure, so onSuccess is skipped.
                        withContext(activity.lifecycleScope.coroutineContext) {
                            // вышел раньше, чем появился
                            val delay = lastOpenTime + 750 - SystemClock.elapsedRealtime()
                            if (delay > 0L)
                                delay(delay)
                            val manager = activity.supportFragmentManager
                            manager.beginTransaction().remove(fragment).commit()
                        }
                    }.onSuccess {
                        // The tag and timestamp are reset only after a successful commit; a failed
                        // removal leaves them as they were.
                        contentView.setTag(R.id.verify_shown, null)
                        lastOpenTime = 0L
                    }
                }
                verifyFragment = null
            }
        }
    }

    suspend fun openVerifyFragment() {
        withContext(coroutineContext) {
            runCatching {
                val activity = currentActivity ?: return@runCatching null
                val contentView = activity.findContentView() ?: return@runCatching null
                // The flag sits on the content view, so each activity keeps its own shown state.
                if (contentView.getTag(R.id.verify_shown) == true) {
                    // already shown
                    return@runCatching Unit
                }
                val fragment = VerifyFragment()
                // The field is set before the commit, so closeVerifyFragment can find this
                // fragment even if the add fails.
                verifyFragment = fragment
                runCatching {
                    withContext(activity.lifecycleScope.coroutineContext) {
                        val manager = activity.supportFragmentManager
                        manager.beginTransaction().add(android.R.id.content, fragment, fragment.javaClass.name).commit()
                    }
                }.onSuccess {
                    contentView.setTag(R.id.verify_shown, true)
                    // Records the add time that closeVerifyFragment uses to compute its delay.
                    lastOpenTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }

    /**
     * Returns at once; the message is shown later on the main thread, or dropped if no activity is
     * current then.
     */
    fun showSnackBarMessage(message: String, unlimited: Boolean) {
        scope.launch {
            val activity = currentActivity

            if (activity != null) {
                // A ResultListener activity gets the text and the action string resource and no
                // snackbar is built.
                if (activity is ResultListener) { // если активити поддерживает обработчик событий покупки, использовать его
                    activity.onStateChanged(message, R.string.snackbar_action)
                } else {
                    val contentView = activity.findContentView()

                    if (contentView != null) {
                        runCatching {
                            val snack = Snackbar
                                .make(contentView, message, if (unlimited) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG)
                                .setBackgroundTint(Color.parseColor("#363636"))
                                .setTextColor(Color.parseColor("#ffffff"))
                                .setActionTextColor(Color.parseColor("#ffffff"))

                            // Only with unlimited does the snackbar stay, with an action that
                            // dismisses it; without it the snackbar hides after LENGTH_LONG.
                            if (unlimited) {
                                snack.setAction(R.string.snackbar_action) {
                                    runCatching {
                                        snack.dismiss()
                                    }
                                }
                            }

                            snack.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns at once when no activity is tracked; otherwise it suspends in waitUntilResumed on
     * the tracked activity.
     */
    suspend fun waitForCurrentActivity() {
        withContext(coroutineContext) {
            runCatching {
                val activity = currentActivity ?: return@runCatching null
                activity.waitUntilResumed()
            }
        }
    }
}
