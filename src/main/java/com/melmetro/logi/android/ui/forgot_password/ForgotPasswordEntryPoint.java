/*
 * Method the component from generatedComponent() is cast to for injecting ForgotPasswordFragment.
 */
package com.melmetro.logi.android.ui.forgot_password;

public interface ForgotPasswordEntryPoint {
  void injectForgotPasswordFragment(ForgotPasswordFragment fragment);
}
