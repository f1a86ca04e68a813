package com.melmetro.logi.android.ui.tabs.home;

import javax.inject.Provider;

// Provides the class name of the home tab's view model.
public final class HomeTabViewModelProvider implements Provider {
  /**
   * Returns the same value as viewModelKey(), so keep the two methods in step.
   */
  @Override
  public String get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeTabViewModelName.viewModelClassName());
  }

  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeTabViewModelName.viewModelClassName());
  }
}
