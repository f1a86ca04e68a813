/*
 * Builds AFTPurchases through PurchasesModule.providePurchases from eleven inputs: the application
 * Context, network client, app utility, analytics, callback manager, the billing and tracking
 * wrappers, the activity holder and the lifecycle observer Provider. The billing client and
 * lifecycle observer factories both take AFTPurchases only as a Provider.
 */
package app.di2;

import activity.ActivityHolder;

import analytics.AFTAnalytics;

import android.content.Context;

import app.lifecycle.AppUtil;
import app.purchases.AFTPurchases;
import app.purchases.BillingClientWrapper;
import app.purchases.PurchaseCallbackManager;
import app.purchases.PurchaseTracker;

import com.pelrevia.purchases.core.AFTLifecycleObserver;
import com.revenuecat.purchases.Purchases;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import lazy.Lazy;
import lazy.MemoizedFunction;

import network.ApiClient;

import purchase.prefs.PurchasePrefManager;

public final class PurchasesModule_ProvidePurchasesFactory {
  public static AFTPurchases providePurchases(PurchasesModule module, Context application, ApiClient networkUtil, AppUtil appUtil, AFTAnalytics analytics, PurchaseCallbackManager callbackManager, Lazy<PurchasePrefManager> prefManager, Lazy<BillingClientWrapper> billingClientHandler, MemoizedFunction<String, Purchases> revenuecatProvider, Lazy<PurchaseTracker> purchaseTrackerProvider, ActivityHolder activityHolder, Provider<AFTLifecycleObserver> lifecycleObserverProvider) {
    // Arguments are forwarded in the module method's order. The preference manager, billing
    // wrapper and tracker are Lazy, RevenueCat is a MemoizedFunction keyed by String, and the
    // observer is a Provider; none of them is resolved here. Null throws.
    return Preconditions.checkNotNullFromProvides(module.providePurchases(application, networkUtil, appUtil, analytics, callbackManager, prefManager, billingClientHandler, revenuecatProvider, purchaseTrackerProvider, activityHolder, lifecycleObserverProvider));
  }
}
