package com.melmetro.logi.android.ui.tabs.settings;

import javax.inject.Provider;

// Provides the class name of the settings tab's view model.
public final class SettingsTabViewModelProvider implements Provider {
  /**
   * Returns the same value as viewModelKey(), so keep the two methods in step when either changes.
   */
  @Override
  public String get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SettingsTabViewModelName.viewModelClassName());
  }

  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SettingsTabViewModelName.viewModelClassName());
  }
}
