package com.melmetro.logi.android.ui.login_register.register;

/**
 * injectIfNeeded casts the generated component to this type, so the component must implement it.
 */
public interface RegisterFragmentInjector {
  /**
   * Injects dependencies into the given Fragment.
   */
  void injectRegisterFragment(RegisterFragment registerFragment);
}
