/*
 * Declares the one call that injects a TutorialSecondPageFragment's members.
 */
package com.melmetro.logi.android.ui.tutorial.secondpage;

public interface TutorialSecondPageFragmentInjector {
  void inject(TutorialSecondPageFragment internalFragment);
}
