/*
 * Calls the module's provideInsights with the given context and source and throws if the result is
 * null, so injection never receives a null Insights.
 */
package insights.di;

import android.content.Context;

import dagger.internal.Preconditions;

import insights.Insights;
import insights.source.InsightsSource;

public final class InsightsModule_ProvideInsightsFactory {
  public static Insights provideInsights(InsightsModule module, Context context, InsightsSource source) {
    return Preconditions.checkNotNullFromProvides(module.provideInsights(context, source));
  }
}
