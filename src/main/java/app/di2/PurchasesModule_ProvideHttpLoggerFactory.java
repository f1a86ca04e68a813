/*
 * Supplies the GsonConverterFactory from PurchasesModule.provideGsonConverterFactory. Both the
 * HTTP client and purchase API factories here consume it.
 */
package app.di2;

import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class PurchasesModule_ProvideHttpLoggerFactory {
  public static GsonConverterFactory provideHttpLogger(PurchasesModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGsonConverterFactory());
  }
}
