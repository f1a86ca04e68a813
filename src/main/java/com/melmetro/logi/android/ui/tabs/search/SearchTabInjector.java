package com.melmetro.logi.android.ui.tabs.search;

// Injects the dependencies of a SearchTabFragment.
public interface SearchTabInjector {
    /**
     * Called at most once per fragment instance, from injectOnce.
     */
    void inject(SearchTabFragment searchTabFragment);
}
