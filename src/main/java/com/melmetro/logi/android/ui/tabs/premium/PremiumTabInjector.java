package com.melmetro.logi.android.ui.tabs.premium;

// Injects the dependencies of a PremiumTabFragment.
public interface PremiumTabInjector {
    /**
     * Called at most once per fragment instance, from injectOnce.
     */
    void inject(PremiumTabFragment premiumTabFragment);
}
