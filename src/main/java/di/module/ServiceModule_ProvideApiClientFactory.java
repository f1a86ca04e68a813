/*
 * Forwards to the module's provideApiClient and throws if the module returns null, so injection
 * never receives a null ApiClient.
 */
package di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import network.ApiClient;

public final class ServiceModule_ProvideApiClientFactory {
  public static ApiClient provideApiClient(ServiceModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideApiClient(context));
  }
}
