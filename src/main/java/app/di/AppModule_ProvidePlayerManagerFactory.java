/*
 * Builds the PlayerManager by passing the Context, the purchases object and analytics to
 * AppModule.provideBillingManager. The result is null-checked and returned as a PlayerManager.
 */
package app.di;

import analytics.AFTAnalytics;

import android.content.Context;

import app.player.PlayerManager;
import app.purchases.AFTPurchases;

import dagger.internal.Preconditions;

public final class AppModule_ProvidePlayerManagerFactory {
  public static PlayerManager providePlayerManager(AppModule module, Context context, AFTPurchases aftPurchases, AFTAnalytics aftAnalytics) {
    return Preconditions.checkNotNullFromProvides(module.provideBillingManager(context, aftPurchases, aftAnalytics));
  }
}
