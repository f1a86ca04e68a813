/*
 * Builds the AuthorizationInterface from a GsonConverterFactory via
 * PurchasesModule.provideApiService. The purchase API factory consumes this interface, and a null
 * result throws.
 */
package app.di2;

import dagger.internal.Preconditions;

import remote.AuthorizationInterface;

import retrofit2.converter.gson.GsonConverterFactory;

public final class PurchasesModule_ProvideHttpClientFactory {
  public static AuthorizationInterface provideHttpClient(PurchasesModule module, GsonConverterFactory converterFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideApiService(converterFactory));
  }
}
