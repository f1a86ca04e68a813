/*
 * Assigns the given loading helper straight into the fragment's loadingHelper field, with no null
 * check.
 */
package com.melmetro.logi.android.ui.forgot_password;

import app.loading.FragmentLoadingHelper;

public final class ForgotPasswordFragmentInjector {
  public static void injectLoadingHelper(ForgotPasswordFragment instance,
      FragmentLoadingHelper loadingHelper) {
    instance.loadingHelper = loadingHelper;
  }
}
