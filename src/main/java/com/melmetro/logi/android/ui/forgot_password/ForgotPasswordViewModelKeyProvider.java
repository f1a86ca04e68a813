/*
 * Gives the ForgotPasswordViewModelClassName string statically through getKey and through
 * Provider.get, each run through Dagger's non-null check for provided values.
 */
package com.melmetro.logi.android.ui.forgot_password;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ForgotPasswordViewModelKeyProvider implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(com.melmetro.logi.android.ui.forgot_password.ForgotPasswordViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return Preconditions.checkNotNullFromProvides(com.melmetro.logi.android.ui.forgot_password.ForgotPasswordViewModelClassName.getClassName());
  }
}
