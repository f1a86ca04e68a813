package com.melmetro.logi.android.ui.tabs.premium;

import app.purchases.AFTPurchases;

// Sets injected dependencies on the fields of a PremiumTabFragment.
public final class PremiumTabFieldSetter {
    public static void injectPurchases(PremiumTabFragment premiumTabFragment, AFTPurchases purchases) {
        // Writes the field directly, so purchases must stay visible to this package.
        premiumTabFragment.purchases = purchases;
    }
}
