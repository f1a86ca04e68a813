package com.melmetro.logi.android.ui.login_register.login;

/**
 * Injection entry reached by casting the component returned by e().
 */
public interface LoginEntryPoint {
  void injectLoginFragment(LoginFragment fragment);
}
