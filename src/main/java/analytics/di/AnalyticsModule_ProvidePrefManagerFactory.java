/*
 * Returns the PrefManager Lazy wrapper built by AnalyticsModule.providePrefManager from a Context.
 * A null result throws a NullPointerException.
 */
package analytics.di;

import android.content.Context;

import dagger.internal.Preconditions;

import lazy.Lazy;

import prefs.PrefManager;

public final class AnalyticsModule_ProvidePrefManagerFactory {
  public static Lazy<PrefManager> providePrefManager(AnalyticsModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.providePrefManager(context));
  }
}
