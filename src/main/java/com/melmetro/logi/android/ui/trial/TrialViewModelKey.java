package com.melmetro.logi.android.ui.trial;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Gives out the trial view model's class name, checked non-null, through get and provide.
 */
public final class TrialViewModelKey implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TrialViewModelName.getClassName());
  }
}
