package com.melmetro.logi.android.ui.login_register.welcome;

/**
 * injectIfNeeded casts the generated component to this type, so the component must implement it.
 */
public interface WelcomeFragmentInjector {
  /**
   * Injects dependencies into the given Fragment.
   */
  void injectLoginWelcomeFragment(LoginWelcomeFragment loginWelcomeFragment);
}
