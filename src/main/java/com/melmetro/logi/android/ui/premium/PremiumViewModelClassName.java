/*
 * Fully qualified PremiumViewModel class name, returned unchanged as PremiumViewModelKeyProvider's
 * key.
 */
package com.melmetro.logi.android.ui.premium;

public final class PremiumViewModelClassName {
    public static String getViewModelClassName() {
        return "com.melmetro.logi.android.ui.premium.PremiumViewModel";
    }
}
