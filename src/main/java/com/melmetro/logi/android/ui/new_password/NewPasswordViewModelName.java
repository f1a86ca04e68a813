package com.melmetro.logi.android.ui.new_password;

public final class NewPasswordViewModelName {
  /**
   * Returns the fully qualified class name of the new password ViewModel.
   */
  public static String getViewModelClassName() {
    // A fixed string; moving or renaming the view model class does not change it.
    return "com.melmetro.logi.android.ui.new_password.NewPasswordViewModel";
  }
}
