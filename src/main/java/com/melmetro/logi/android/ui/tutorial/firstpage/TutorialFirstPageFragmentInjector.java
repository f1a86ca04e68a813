/*
 * Declares the one call that injects a TutorialFirstPageFragment's members.
 */
package com.melmetro.logi.android.ui.tutorial.firstpage;

public interface TutorialFirstPageFragmentInjector {
  void inject(TutorialFirstPageFragment internalFragment);
}
