/*
 * Returns the fully qualified name of the language selector view model class.
 */
package com.melmetro.logi.android.ui.dialog.language_select;

public final class LanguageSelectorViewModelClassName {
  public static String viewModelClassName() {
    return "com.melmetro.logi.android.ui.dialog.language_select.LanguageSelectorViewModel";
  }
}
