/*
 * Holds the fully qualified FavoriteTabViewModel class name as a plain string.
 */
package com.melmetro.logi.android.ui.tabs.favorite;

public final class FavoriteTabViewModelName {
  public static String getClassName() {
    return "com.melmetro.logi.android.ui.tabs.favorite.FavoriteTabViewModel";
  }
}
