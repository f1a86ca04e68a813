/*
 * Returns a constant fully qualified class name string for this package.
 */
package com.melmetro.logi.android.ui.dialog.narrator_select;

public final class NarratorSelectorViewModelClassName {
  public static String getClassName() {
    return "com.melmetro.logi.android.ui.dialog.narrator_select.NarratorSelectorViewModel";
  }
}
