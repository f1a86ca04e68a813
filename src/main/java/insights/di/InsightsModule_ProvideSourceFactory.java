/*
 * Calls the module's provideSource with the purchases client and store and throws if the result is
 * null, so injection never receives a null InsightsSource.
 */
package insights.di;

import app.purchases.AFTPurchases;

import dagger.internal.Preconditions;

import insights.source.InsightsSource;
import insights.store.InsightsStore;

public final class InsightsModule_ProvideSourceFactory {
  public static InsightsSource provideSource(InsightsModule module, AFTPurchases aftPurchases, InsightsStore store) {
    return Preconditions.checkNotNullFromProvides(module.provideSource(aftPurchases, store));
  }
}
