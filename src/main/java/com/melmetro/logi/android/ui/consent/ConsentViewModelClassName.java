/*
 * Returns the fully qualified name of the consent view model class.
 */
package com.melmetro.logi.android.ui.consent;

public final class ConsentViewModelClassName {
  public static String viewModelClassName() {
    return "com.melmetro.logi.android.ui.consent.ConsentViewModel";
  }
}
