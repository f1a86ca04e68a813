/*
 * Builds the analytics object from a Context and three Lazy wrappers, one each for Firebase
 * analytics, Crashlytics and the preference manager. Each wrapper has its own provider method
 * below, and every provider here is marked @Singleton.
 */
package analytics.di

import analytics.AFTAnalytics
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Singleton
import lazy.Lazy
import prefs.PrefManager

class AnalyticsModule {

    @Singleton
    fun provideAnalytics(
        context: Context,
        firebaseAnalytics: Lazy<FirebaseAnalytics>,
        crashlytics: Lazy<FirebaseCrashlytics>,
        prefManager: Lazy<PrefManager>
    ): AFTAnalytics = AFTAnalytics(context, firebaseAnalytics, crashlytics, prefManager)

    /**
     * Each Firebase block calls FirebaseApp.initializeApp before getInstance, because both
     * getInstance calls rely on the default Firebase app existing. Crashlytics' getInstance takes
     * no Context at all.
     */
    @Singleton
    fun provideFirebaseAnalytics(context: Context): Lazy<FirebaseAnalytics> = Lazy { FirebaseApp.initializeApp(context); FirebaseAnalytics.getInstance(context) }

    @Singleton
    fun provideCrashlytics(context: Context): Lazy<FirebaseCrashlytics> = Lazy { FirebaseApp.initializeApp(context); FirebaseCrashlytics.getInstance() }

    @Singleton
    fun providePrefManager(context: Context): Lazy<PrefManager> = Lazy { PrefManager(context) }
}
