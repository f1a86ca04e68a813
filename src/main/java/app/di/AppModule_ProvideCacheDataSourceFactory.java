/*
 * Takes the CacheDataSource from AppModule.provideCacheSource, which needs no inputs, and rejects
 * a null result.
 */
package app.di;

import dagger.internal.Preconditions;

import storage.CacheDataSource;

public final class AppModule_ProvideCacheDataSourceFactory {
  public static CacheDataSource provideCacheDataSource(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCacheSource());
  }
}
