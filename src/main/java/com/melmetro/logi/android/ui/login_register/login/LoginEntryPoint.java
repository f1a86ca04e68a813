package com.melmetro.logi.android.ui.login_register.login;

/**
 * Injection entry reached by casting the component returned by generatedComponent().
 */
public interface LoginEntryPoint {
  void injectLoginFragment(LoginFragment fragment);
}
