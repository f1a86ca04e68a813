/*
 * Gives the LoginViewModelClassName string statically through getKey and through Provider.get,
 * each passing Dagger's non-null check for provided values.
 */
package com.melmetro.logi.android.ui.login_register.login;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LoginViewModelKeyProvider implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(com.melmetro.logi.android.ui.login_register.login.LoginViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return Preconditions.checkNotNullFromProvides(com.melmetro.logi.android.ui.login_register.login.LoginViewModelClassName.getClassName());
  }
}
