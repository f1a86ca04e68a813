package com.melmetro.logi.android.ui.tabs.premium;

// Holds the class name of the premium tab's view model.
public final class PremiumTabViewModelName {
  /**
   * Returns a fully qualified class name. Renaming or moving the view model class needs this
   * string updated.
   */
  public static String viewModelClassName() { return "com.melmetro.logi.android.ui.tabs.premium.PremiumTabViewModel"; }
}
