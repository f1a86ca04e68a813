/*
 * Builds the PurchaseCallbackManager via PurchasesModule.provideCallbackManager from a Lazy
 * purchase preference manager. This method only forwards the wrapper, and a null result throws.
 */
package app.di2;

import app.purchases.PurchaseCallbackManager;

import dagger.internal.Preconditions;

import lazy.Lazy;

import purchase.prefs.PurchasePrefManager;

public final class PurchasesModule_ProvideCallbackManagerFactory {
  public static PurchaseCallbackManager provideCallbackManager(PurchasesModule module, Lazy<PurchasePrefManager> prefManager) {
    return Preconditions.checkNotNullFromProvides(module.provideCallbackManager(prefManager));
  }
}
