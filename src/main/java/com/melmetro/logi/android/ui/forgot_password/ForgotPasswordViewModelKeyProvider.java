package com.melmetro.logi.android.ui.forgot_password;

import javax.inject.Provider;

import kc.b_2;

/**
 * Both methods return the same value, derived from the class name string.
 */
public final class ForgotPasswordViewModelKeyProvider implements Provider {
  public static String getKey() {
    return b_2.c(com.melmetro.logi.android.ui.forgot_password.ForgotPasswordViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return b_2.c(com.melmetro.logi.android.ui.forgot_password.ForgotPasswordViewModelClassName.getClassName());
  }
}
