package com.melmetro.logi.android.ui.tabs.premium;

import javax.inject.Provider;

// Provides the class name of the premium tab's view model.
public final class PremiumTabViewModelProvider implements Provider {
  /**
   * Returns the same value as viewModelKey(), so keep the two methods in step.
   */
  @Override
  public String get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PremiumTabViewModelName.viewModelClassName());
  }

  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PremiumTabViewModelName.viewModelClassName());
  }
}
