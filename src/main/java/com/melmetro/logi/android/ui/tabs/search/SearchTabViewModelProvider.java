package com.melmetro.logi.android.ui.tabs.search;

import javax.inject.Provider;

// Provides the class name of the search tab's view model.
public final class SearchTabViewModelProvider implements Provider {
  /**
   * Returns the same value as viewModelKey(), so keep the two methods in step.
   */
  @Override
  public String get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchTabViewModelName.viewModelClassName());
  }

  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchTabViewModelName.viewModelClassName());
  }
}
