/*
 * Builds the AFTLifecycleObserver via PurchasesModule.provideLifecycleObserver. Purchases is
 * passed as a Provider because the purchases factory itself takes an observer Provider. A null
 * result throws.
 */
package app.di2;

import app.purchases.AFTPurchases;

import com.pelrevia.purchases.core.AFTLifecycleObserver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchasesModule_ProvideLifecycleObserverFactory {
  public static AFTLifecycleObserver provideLifecycleObserver(PurchasesModule module, Provider<AFTPurchases> purchasesProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideLifecycleObserver(purchasesProvider));
  }
}
