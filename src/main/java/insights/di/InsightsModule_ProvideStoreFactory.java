/*
 * Calls the module's provideStore with the context and throws if the result is null, so injection
 * never receives a null store.
 */
package insights.di;

import android.content.Context;

import dagger.internal.Preconditions;

import insights.store.InsightsStore;

public final class InsightsModule_ProvideStoreFactory {
  public static InsightsStore provideStore(InsightsModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideStore(context));
  }
}
