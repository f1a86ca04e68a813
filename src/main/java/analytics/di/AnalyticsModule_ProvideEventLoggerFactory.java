package analytics.di;

import android.content.Context;

import dagger.internal.Preconditions;

import lazy.Lazy;

import prefs.PrefManager;

public final class AnalyticsModule_ProvideEventLoggerFactory {
  public static Lazy<PrefManager> provideEventLogger(AnalyticsModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideEventLogger(context));
  }
}
