/*
 * Holds the fully qualified TabContainerViewModel class name as a plain string.
 */
package com.melmetro.logi.android.ui.tabs;

public final class TabContainerViewModelName {
  public static String getClassName() {
    return "com.melmetro.logi.android.ui.tabs.TabContainerViewModel";
  }
}
