/*
 * Builds the ContentApi via RepositoryModule.provideMainRepository from the request manager, the
 * interface factory, purchases, the cache data source and the storage PrefManager. All are passed
 * as ready instances in that order, and null is rejected.
 */
package app.di;

import app.banners.ContentApi;
import app.data.remote.ApiRequestManager;
import app.purchases.AFTPurchases;
import app.user.LocalizedInterfaceFactory;

import dagger.internal.Preconditions;

import storage.CacheDataSource;
import storage.PrefManager;

public final class RepositoryModule_ProvideContentApiFactory {
  public static ContentApi provideContentApi(RepositoryModule module, ApiRequestManager apiRequestManager, LocalizedInterfaceFactory remoteModuleHolder, AFTPurchases aftPurchases, CacheDataSource cacheDataSource, PrefManager prefManager) {
    return Preconditions.checkNotNullFromProvides(module.provideMainRepository(apiRequestManager, remoteModuleHolder, aftPurchases, cacheDataSource, prefManager));
  }
}
