/*
 * Sets up the application process: it restores the saved language, gets the purchases and
 * analytics objects from the singleton graph, starts activity tracking and checks for an in-app
 * update. The update check runs in two steps on the computation scope. setupUpdates asks the Play
 * update manager for update info. On success, processAppUpdateResult starts an immediate update
 * once the lifecycle tracker yields an activity. The tracker is registered before the check
 * starts.
 */
package com.melmetro.logi.android

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import app.premium.ActivityCallbackManager
import app.premium.AppCoroutineScopes
import app.premium.LocaleManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.components.SingletonComponent
import di.DiApplication
import kotlinx.coroutines.launch
import app.purchases.AFTPurchases
import insights.Insights

@HiltAndroidApp
class App: DiApplication() {
    private lateinit var aftPurchases: AFTPurchases
    private lateinit var analytics: Insights


    override fun onCreate() {
        super.onCreate()
        // Apply the saved language code to LocaleManager's cache.
        LocaleManager.language = with(LocaleManager) { getSavedLanguageCode() }
        // The dependencies are pulled from the singleton component through AppEntryPoint rather
        // than injected into fields, after super.onCreate() has run.
        val entryPoint = EntryPointAccessors.fromApplication(this, AppEntryPoint::class.java)
        aftPurchases = entryPoint.getPurchases()
        analytics = entryPoint.getAnalytics()
        aftPurchases.setup("goog_YOUR_REVENUECAT_API_KEY")
        registerActivityLifecycleCallbacks(lifecycleTracker)
        setupUpdates()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * Exposes the singleton purchases and analytics bindings so onCreate can fetch them with
     * EntryPointAccessors.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppEntryPoint {
        fun getPurchases(): AFTPurchases
        fun getAnalytics(): Insights
    }

    /**
     * Initialised when the App object is constructed, so it is ready before onCreate registers it.
     * processAppUpdateResult waits on it for an activity to host the update flow.
     */
    val lifecycleTracker = ActivityCallbackManager()

    private fun setupUpdates() {
        AppCoroutineScopes.computationScope.launch {
            val appUpdateManager = AppUpdateManagerFactory.create(this@App)
            // Runs when the task completes. A failed task or a null result ends the check silently
            // and shows no update prompt.
            appUpdateManager.appUpdateInfo.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    processAppUpdateResult(appUpdateManager, task.result ?: return@addOnCompleteListener)
                }
            }
        }
    }

    private fun processAppUpdateResult(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) {
        AppCoroutineScopes.computationScope.launch {
            // runCatching swallows any exception from the check or the flow start. If
            // waitForActivity yields null, no flow is started.
            runCatching {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    lifecycleTracker.waitForActivity()?.let { activity ->
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            activity,
                            1423
                        )
                    }
                }
            }
        }
    }

}
