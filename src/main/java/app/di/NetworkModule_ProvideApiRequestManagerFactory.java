/*
 * Builds the ApiRequestManager from a Context and a Gson Provider via
 * NetworkModule.provideApiRequestManager. Gson is fetched only if the module calls get, and a null
 * result throws.
 */
package app.di;

import android.content.Context;

import app.data.remote.ApiRequestManager;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiRequestManagerFactory {
  public static ApiRequestManager provideApiRequestManager(NetworkModule module, Context context, Provider<Gson> gsonProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideApiRequestManager(context, gsonProvider));
  }
}
