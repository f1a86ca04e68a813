package com.melmetro.logi.android.ui.tabs.premium;

import app.purchases.g_2;

// Sets injected dependencies on the fields of a PremiumTabFragment.
public final class PremiumTabFieldSetter {
    public static void injectPrimary(PremiumTabFragment premiumTabFragment, g_2 primary) {
        // Writes the field directly, so purchases must stay visible to this package.
        premiumTabFragment.purchases = primary;
    }
}
