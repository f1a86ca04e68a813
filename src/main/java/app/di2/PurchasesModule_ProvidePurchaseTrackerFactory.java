/*
 * Returns a Lazy PurchaseTracker from PurchasesModule.providePurchaseTracker. It forwards the Lazy
 * billing wrapper, the Lazy purchase preference manager and the String-to-WebServerApi
 * MemoizedFunction unchanged. A null result throws a NullPointerException.
 */
package app.di2;

import app.purchases.BillingClientWrapper;
import app.purchases.PurchaseTracker;

import dagger.internal.Preconditions;

import lazy.Lazy;
import lazy.MemoizedFunction;

import purchase.prefs.PurchasePrefManager;

import remote.WebServerApi;

public final class PurchasesModule_ProvidePurchaseTrackerFactory {
  public static Lazy<PurchaseTracker> providePurchaseTracker(PurchasesModule module, Lazy<BillingClientWrapper> billingClientProvider, Lazy<PurchasePrefManager> prefManager, MemoizedFunction<String, WebServerApi> webServerProvider) {
    return Preconditions.checkNotNullFromProvides(module.providePurchaseTracker(billingClientProvider, prefManager, webServerProvider));
  }
}
