/*
 * Returns a constant fully qualified class name string for this package.
 */
package com.melmetro.logi.android.ui.login_register.login;

public final class LoginViewModelClassName {
  public static String getClassName() {
    return "com.melmetro.logi.android.ui.login_register.login.LoginViewModel";
  }
}
