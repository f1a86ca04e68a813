/*
 * Returns the FirebaseAnalytics Lazy wrapper from AnalyticsModule.provideFirebaseAnalytics. A null
 * result from the module raises a NullPointerException instead of being returned.
 */
package analytics.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

import lazy.Lazy;

public final class AnalyticsModule_ProvideFirebaseAnalyticsFactory {
  public static Lazy<FirebaseAnalytics> provideFirebaseAnalytics(AnalyticsModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseAnalytics(context));
  }
}
