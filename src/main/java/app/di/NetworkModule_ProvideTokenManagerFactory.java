/*
 * Builds the TokenManager from a Context, the storage PrefManager, the AuthApi and the UserManager
 * via NetworkModule.provideTokenManager. All four arrive as ready instances, and null is rejected.
 */
package app.di;

import android.content.Context;

import app.banners.AuthApi;
import app.premium.TokenManager;
import app.user.UserManager;

import dagger.internal.Preconditions;

import storage.PrefManager;

public final class NetworkModule_ProvideTokenManagerFactory {
  public static TokenManager provideTokenManager(NetworkModule module, Context context, PrefManager prefManager, AuthApi userRepository, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(module.provideTokenManager(context, prefManager, userRepository, userManager));
  }
}
