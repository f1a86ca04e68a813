package com.melmetro.logi.android.ui.tabs.search;

// Holds the class name of the search tab's view model.
public final class SearchTabViewModelName {
  /**
   * Returns a fully qualified class name. Renaming or moving the view model class needs this
   * string updated.
   */
  public static String viewModelClassName() { return "com.melmetro.logi.android.ui.tabs.search.SearchTabViewModel"; }
}
