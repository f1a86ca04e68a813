package com.melmetro.logi.android.ui.tabs.settings;

// Injects the dependencies of a SettingsTabFragment.
public interface SettingsTabInjector {
    /**
     * Called at most once per fragment instance, from injectOnce.
     */
    void inject(SettingsTabFragment settingsTabFragment);
}
