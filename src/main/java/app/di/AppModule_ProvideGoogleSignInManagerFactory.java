/*
 * Builds the GoogleSignInManager from a Context via AppModule.provideGoogleSignInManager. It
 * throws a NullPointerException if the module returns null.
 */
package app.di;

import android.content.Context;

import app.user.GoogleSignInManager;

import dagger.internal.Preconditions;

public final class AppModule_ProvideGoogleSignInManagerFactory {
  public static GoogleSignInManager provideGoogleSignInManager(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideGoogleSignInManager(context));
  }
}
