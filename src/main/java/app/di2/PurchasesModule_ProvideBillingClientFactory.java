/*
 * Returns a Lazy BillingClientWrapper from PurchasesModule.provideBillingClientHandler. Purchases
 * and the lifecycle observer come as Providers because the purchases factory here takes this Lazy
 * wrapper and an observer Provider, and the observer factory takes a purchases Provider, so direct
 * instances would each need the other first.
 */
package app.di2;

import activity.ActivityHolder;

import analytics.AFTAnalytics;

import android.content.Context;

import app.purchases.AFTPurchases;
import app.purchases.BillingClientWrapper;

import com.pelrevia.purchases.core.AFTLifecycleObserver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import lazy.Lazy;

public final class PurchasesModule_ProvideBillingClientFactory {
  public static Lazy<BillingClientWrapper> provideBillingClient(PurchasesModule module, Context context, Provider<AFTPurchases> purchases, AFTAnalytics analytics, Provider<AFTLifecycleObserver> lifecycleObserver, ActivityHolder activityHolder) {
    return Preconditions.checkNotNullFromProvides(module.provideBillingClientHandler(context, purchases, analytics, lifecycleObserver, activityHolder));
  }
}
