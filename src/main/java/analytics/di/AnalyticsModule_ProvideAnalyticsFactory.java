/*
 * Static entry that builds the analytics object by calling AnalyticsModule.provideAnalytics,
 * passing the Context and the three Lazy wrappers on unchanged.
 */
package analytics.di;

import analytics.AFTAnalytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Preconditions;

import lazy.Lazy;

import prefs.PrefManager;

public final class AnalyticsModule_ProvideAnalyticsFactory {
  public static AFTAnalytics provideAnalytics(AnalyticsModule module, Context context, Lazy<FirebaseAnalytics> firebaseAnalytics, Lazy<FirebaseCrashlytics> crashlytics, Lazy<PrefManager> prefManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller gets an instance or an exception.
    return Preconditions.checkNotNullFromProvides(module.provideAnalytics(context, firebaseAnalytics, crashlytics, prefManager));
  }
}
