package com.melmetro.logi.android.ui.tabs.home;

// Holds the class name of the home tab's view model.
public final class HomeTabViewModelName {
  /**
   * Returns a fully qualified class name. Renaming or moving the view model class needs this
   * string updated.
   */
  public static String viewModelClassName() { return "com.melmetro.logi.android.ui.tabs.home.HomeTabViewModel"; }
}
