/*
 * PremiumBaseFragment.injectOnce casts its generated component to this, then injects
 * PremiumFragment.
 */
package com.melmetro.logi.android.ui.premium;

public interface PremiumComponent {
    void inject(PremiumFragment instance);
}
