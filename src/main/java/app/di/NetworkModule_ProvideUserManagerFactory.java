/*
 * Builds the UserManager from a Context, GoogleSignInManager, storage PrefManager and AuthApi via
 * NetworkModule.provideUserManager. The AuthApi it needs takes UserManager only as a Provider. A
 * null result throws.
 */
package app.di;

import android.content.Context;

import app.banners.AuthApi;
import app.user.GoogleSignInManager;
import app.user.UserManager;

import dagger.internal.Preconditions;

import storage.PrefManager;

public final class NetworkModule_ProvideUserManagerFactory {
  public static UserManager provideUserManager(NetworkModule module, Context context, GoogleSignInManager googleSignInManager, PrefManager prefManager, AuthApi userRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideUserManager(context, googleSignInManager, prefManager, userRepository));
  }
}
