/*
 * Gets the storage PrefManager from AppModule.providePrefManager. It hands over a Gson Provider
 * rather than a Gson, so the module obtains one only when it calls get. Null results throw.
 */
package app.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import storage.PrefManager;

public final class AppModule_ProvidePrefManagerFactory {
  public static PrefManager providePrefManager(AppModule module, Provider<Gson> gsonProvider, Context context) {
    return Preconditions.checkNotNullFromProvides(module.providePrefManager(gsonProvider, context));
  }
}
