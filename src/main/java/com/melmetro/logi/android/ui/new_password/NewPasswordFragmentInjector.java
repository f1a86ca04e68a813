package com.melmetro.logi.android.ui.new_password;

/**
 * injectIfNeeded casts the generated component to this type, so the component must implement it.
 */
public interface NewPasswordFragmentInjector {
  /**
   * Injects dependencies into the given Fragment.
   */
  void injectNewPasswordFragment(NewPasswordFragment newPasswordFragment);
}
