/*
 * Returns a MemoizedFunction from String to the RevenueCat Purchases, built by
 * PurchasesModule.provideRevenueCat from a Context. A null result throws.
 */
package app.di2;

import android.content.Context;

import com.revenuecat.purchases.Purchases;

import dagger.internal.Preconditions;

import lazy.MemoizedFunction;

public final class PurchasesModule_ProvideRevenueCatFactory {
  public static MemoizedFunction<String, Purchases> provideRevenueCat(PurchasesModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideRevenueCat(context));
  }
}
