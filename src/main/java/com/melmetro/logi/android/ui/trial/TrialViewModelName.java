package com.melmetro.logi.android.ui.trial;

/**
 * Holds the trial view model's fully qualified class name as a constant string.
 */
public final class TrialViewModelName {
  public static String getClassName() {
    return "com.melmetro.logi.android.ui.trial.TrialViewModel";
  }
}
