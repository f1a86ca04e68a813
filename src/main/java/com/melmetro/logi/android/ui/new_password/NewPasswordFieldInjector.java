package com.melmetro.logi.android.ui.new_password;

import app.loading.FragmentLoadingHelper;

public final class NewPasswordFieldInjector {
  /**
   * Injects dependencies into fields in the given Fragment.
   */
  public static void setLoadingHelper(NewPasswordFragment fragment,
      FragmentLoadingHelper loadingHelper) {
    // Stores the given helper in the fragment's loadingHelper field as is, with no null check.
    fragment.loadingHelper = loadingHelper;
  }
}
