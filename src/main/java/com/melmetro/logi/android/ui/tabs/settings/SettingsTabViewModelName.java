package com.melmetro.logi.android.ui.tabs.settings;

// Holds the class name of the settings tab's view model.
public final class SettingsTabViewModelName {
  /**
   * Returns a fully qualified class name. Renaming or moving the view model class needs this
   * string updated.
   */
  public static String viewModelClassName() { return "com.melmetro.logi.android.ui.tabs.settings.SettingsTabViewModel"; }
}
