/*
 * Supplies the Gson instance from AppModule.provideGson and throws on a null result.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

public final class AppModule_ProvideGsonFactory {
  public static Gson provideGson(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }
}
