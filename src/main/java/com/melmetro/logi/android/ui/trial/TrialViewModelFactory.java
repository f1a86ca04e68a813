package com.melmetro.logi.android.ui.trial;

import javax.inject.Provider;

import storage.PrefManager;

/**
 * Creates TrialViewModel instances, supplying each one with a PrefManager.
 */
public final class TrialViewModelFactory implements Provider {
  private final Provider<PrefManager> prefManagerProvider;

  public TrialViewModelFactory(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public TrialViewModel get() {
    return newInstance(prefManagerProvider.get());
  }

  /**
   * Builds the view model directly from a given PrefManager, with no provider involved.
   */
  public static TrialViewModel newInstance(PrefManager prefManager) {
    return new TrialViewModel(prefManager);
  }
}
