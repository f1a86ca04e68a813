/*
 * Returns the Crashlytics Lazy wrapper from AnalyticsModule.provideCrashlytics. If the module
 * yields null, it throws a NullPointerException instead of passing null on.
 */
package analytics.di;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Preconditions;

import lazy.Lazy;

public final class AnalyticsModule_ProvideCrashlyticsFactory {
  public static Lazy<FirebaseCrashlytics> provideCrashlytics(AnalyticsModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideCrashlytics(context));
  }
}
