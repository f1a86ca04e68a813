package com.melmetro.logi.android.ui.navstart;

public final class NavStartViewModelName {
  /**
   * Returns the fully qualified class name of the nav start ViewModel.
   */
  public static String getViewModelClassName() {
    // A fixed string; moving or renaming the view model class does not change it.
    return "com.melmetro.logi.android.ui.navstart.NavStartViewModel";
  }
}
