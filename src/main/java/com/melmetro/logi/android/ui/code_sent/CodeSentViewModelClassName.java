/*
 * Returns the fully qualified name of the code-sent view model class.
 */
package com.melmetro.logi.android.ui.code_sent;

public final class CodeSentViewModelClassName {
  public static String viewModelClassName() {
    return "com.melmetro.logi.android.ui.code_sent.CodeSentViewModel";
  }
}
