package com.melmetro.logi.android.ui.tale_list_category;

/**
 * Holds the category tale list view model's fully qualified class name as a fixed string.
 */
public final class CategoryTaleListViewModelName {
  public static String getClassName() {
    return "com.melmetro.logi.android.ui.tale_list_category.CategoryTaleListViewModel";
  }
}
