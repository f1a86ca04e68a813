package com.melmetro.logi.android.ui.login_register.register;

import app.loading.FragmentLoadingHelper;

public final class RegisterFieldInjector {
  /**
   * Injects dependencies into fields in the given Fragment.
   */
  public static void setLoadingHelper(RegisterFragment fragment,
      FragmentLoadingHelper loadingHelper) {
    // Stores the given helper in the fragment's loadingHelper field as is, with no null check.
    fragment.loadingHelper = loadingHelper;
  }
}
