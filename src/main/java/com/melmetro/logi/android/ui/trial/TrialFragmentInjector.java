/*
 * Declares the one call that fills in a TrialFragment's injected members.
 */
package com.melmetro.logi.android.ui.trial;

public interface TrialFragmentInjector {
  void inject(TrialFragment internalFragment);
}
