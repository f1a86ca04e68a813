/*
 * Declares the one call that injects a TutorialThirdPageFragment's members.
 */
package com.melmetro.logi.android.ui.tutorial.thirdpage;

public interface TutorialThirdPageFragmentInjector {
  void inject(TutorialThirdPageFragment internalFragment);
}
