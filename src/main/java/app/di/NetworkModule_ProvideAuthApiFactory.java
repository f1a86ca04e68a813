/*
 * Builds the AuthApi through NetworkModule.provideUserRepository from the request manager and the
 * localized interface factory. UserManager arrives as a Provider because the UserManager factory
 * in this package itself takes an AuthApi, so neither must exist first.
 */
package app.di;

import app.banners.AuthApi;
import app.data.remote.ApiRequestManager;
import app.user.LocalizedInterfaceFactory;
import app.user.UserManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAuthApiFactory {
  public static AuthApi provideAuthApi(NetworkModule module, ApiRequestManager apiRequestManager, LocalizedInterfaceFactory remoteModuleHolder, Provider<UserManager> userManagerProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideUserRepository(apiRequestManager, remoteModuleHolder, userManagerProvider));
  }
}
