/*
 * Assigns the given loading helper straight into the fragment's loadingHelper field, with no null
 * check.
 */
package com.melmetro.logi.android.ui.login_register.login;

import app.loading.FragmentLoadingHelper;

public final class LoginFragmentInjector {
  public static void injectLoadingHelper(LoginFragment instance, FragmentLoadingHelper loadingHelper) {
    instance.loadingHelper = loadingHelper;
  }
}
