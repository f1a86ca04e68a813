package com.melmetro.logi.android.ui.navstart;

/**
 * injectIfNeeded casts the generated component to this type, so the component must implement it.
 */
public interface NavStartFragmentInjector {
  /**
   * Injects dependencies into the given Fragment.
   */
  void injectNavStartFragment(NavStartFragment navStartFragment);
}
