/*
 * The BannerRepository comes from RepositoryModule.provideRemoteRepository, built from the request
 * manager, the localized interface factory and the purchases object. A null result throws a
 * NullPointerException.
 */
package app.di;

import app.banners.BannerRepository;
import app.data.remote.ApiRequestManager;
import app.purchases.AFTPurchases;
import app.user.LocalizedInterfaceFactory;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideBannerRepositoryFactory {
  public static BannerRepository provideBannerRepository(RepositoryModule module, ApiRequestManager apiRequestManager, LocalizedInterfaceFactory remoteModuleHolder, AFTPurchases aftPurchases) {
    return Preconditions.checkNotNullFromProvides(module.provideRemoteRepository(apiRequestManager, remoteModuleHolder, aftPurchases));
  }
}
