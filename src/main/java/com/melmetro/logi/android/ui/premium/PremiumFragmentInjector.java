/*
 * Static setter writing the purchases dependency into PremiumFragment's field, replacing any
 * earlier value.
 */
package com.melmetro.logi.android.ui.premium;

import app.purchases.AFTPurchases;

public final class PremiumFragmentInjector {
    public static void injectPurchases(PremiumFragment instance, AFTPurchases purchases) {
        instance.purchases = purchases;
    }
}
