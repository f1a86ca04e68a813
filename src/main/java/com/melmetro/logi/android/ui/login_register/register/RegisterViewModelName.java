package com.melmetro.logi.android.ui.login_register.register;

public final class RegisterViewModelName {
  /**
   * Returns the fully qualified class name of the register ViewModel.
   */
  public static String getViewModelClassName() {
    // A fixed string; moving or renaming the view model class does not change it.
    return "com.melmetro.logi.android.ui.login_register.register.RegisterViewModel";
  }
}
