package com.melmetro.logi.android.ui.navstart;

import app.loading.FragmentLoadingHelper;

public final class NavStartFieldInjector {
  /**
   * Injects dependencies into fields in the given Fragment.
   */
  public static void setLoadingHelper(NavStartFragment fragment,
      FragmentLoadingHelper loadingHelper) {
    // Stores the given helper in the fragment's loadingHelper field as is, with no null check.
    fragment.loadingHelper = loadingHelper;
  }
}
