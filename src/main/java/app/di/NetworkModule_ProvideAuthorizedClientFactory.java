/*
 * The authorized OkHttpClient comes from NetworkModule.providePublicOkHttp, given a Provider of a
 * base client plus the TokenManager. A null result throws.
 */
package app.di;

import app.premium.TokenManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAuthorizedClientFactory {
  public static OkHttpClient provideAuthorizedClient(NetworkModule module, Provider<OkHttpClient> client, TokenManager tokenManager) {
    return Preconditions.checkNotNullFromProvides(module.providePublicOkHttp(client, tokenManager));
  }
}
