package com.melmetro.logi.android.ui.tabs.home;

// Injects the dependencies of a HomeTabFragment.
public interface HomeTabInjector {
    /**
     * Called at most once per fragment instance, from injectOnce.
     */
    void inject(HomeTabFragment homeTabFragment);
}
