/*
 * Base activity that inflates a data-binding layout, applies the saved locale, publishes window
 * insets as LiveData, and lets coroutines await another activity's result. onCreate stores the
 * saved state and calls onBeforeCreate before super.onCreate. It then inflates the layout and
 * launches the subclass's onCreateSuspend. startActivityAndGetResult queues a callback in
 * pendingResults and fires the shared launcher; dispatchActivityResult hands each result to every
 * queued callback and empties the list.
 */
package com.melmetro.logi.android.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.premium.LocaleManager
import app.ext.asLiveData
import app.ext.launchWhenLifecycleActive
import insets.InsetsListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

abstract class BaseActivity<T : ViewDataBinding>(private val layoutId: Int) : AppCompatActivity() {

    /**
     * Set by setContentView in onCreate and cleared in onDestroy; getBinding throws outside that
     * span.
     */
    private var binding: T? = null
    private var savedState: Bundle? = null
    protected fun getBinding(): T {
        return binding!!
    }

    /**
     * Runs before super.onCreate and before the layout is inflated, so the binding does not exist
     * yet here.
     */
    open fun onBeforeCreate() = Unit

    /**
     * True only when onCreate received a non-null Bundle, that is, when the activity is being
     * recreated.
     */
    protected fun hasSavedState() = savedState != null

    override fun onCreate(savedInstanceState: Bundle?) {
        this@BaseActivity.savedState = savedInstanceState
        onBeforeCreate()
        super.onCreate(savedInstanceState)
        // Apply the saved language before DataBinding inflation.
        LocaleManager.language = with(LocaleManager) { getSavedLanguageCode() }
        binding = DataBindingUtil.setContentView(this, layoutId)
        // Disable the Autofill framework for the whole Activity window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
        observeWindowInsets()
        launchWhenLifecycleActive {
            onCreateSuspend()
        }
    }

    override fun onDestroy() {
        // Callbacks still waiting are dropped, so their callers are never resumed with a result.
        pendingResults.clear()
        super.onDestroy()
        this.binding = null
    }

    protected abstract suspend fun onCreateSuspend()

    /**
     * Callbacks for the next activity result. One result goes to all of them, then the list is
     * emptied.
     */
    private val pendingResults = ArrayList<(Int, Intent?) -> Unit>(0)
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val activityLauncher = registerForActivityResult(
        StartActivityForResult(),
        ::dispatchActivityResult
    )

    /**
     * Both insets start at 0 until the first insets dispatch, and are exposed through asLiveData.
     */
    private val topInsetData = MutableLiveData(0)
    val topInset = topInsetData.asLiveData()
    private val bottomInsetData = MutableLiveData(0)
    val bottomInset = bottomInsetData.asLiveData()

    private fun observeWindowInsets() {
        // Replaces any earlier listener on the decor view. Each callback overwrites both values.
        window?.decorView?.setOnApplyWindowInsetsListener(object : InsetsListener() {
            override fun onInsets(topInset: Int, bottomInset: Int) {
                topInsetData.value = topInset
                bottomInsetData.value = bottomInset
            }
        })
    }

    private fun dispatchActivityResult(result: ActivityResult) {
        // Every queued caller gets the same code and data. For example, two overlapping calls both
        // receive whichever result arrives first.
        pendingResults.forEach { f -> f(result.resultCode, result.data) }
        pendingResults.clear()
    }

    suspend fun startActivityAndGetResult(intent: Intent): Pair<Int, Intent?> {
        // Runs in lifecycleScope's context, so the list is changed on that dispatcher and the wait
        // ends with the activity's scope.
        return withContext(lifecycleScope.coroutineContext) {
            suspendCancellableCoroutine { continuation ->
                pendingResults.add { code: Int, data: Intent? ->
                    if (!continuation.isCompleted) {
                        continuation.resume(code to data)
                    }
                }
                activityLauncher.launch(intent)
            }
        }
    }

    /**
     * Final, so subclasses cannot skip the locale wrapping. A null base is passed on as null.
     */
    final override fun attachBaseContext(newBase: Context?) {
        // Wrap the base context in the app's locale so everything created
        // from this activity inherits it.
        super.attachBaseContext(newBase?.let { with(LocaleManager) { it.newLocalizedContext } })
    }
}
