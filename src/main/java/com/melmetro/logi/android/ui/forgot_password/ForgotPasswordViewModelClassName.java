/*
 * Returns a constant fully qualified class name string for this package.
 */
package com.melmetro.logi.android.ui.forgot_password;

public final class ForgotPasswordViewModelClassName {
  public static String getClassName() {
    return "com.melmetro.logi.android.ui.forgot_password.ForgotPasswordViewModel";
  }
}
