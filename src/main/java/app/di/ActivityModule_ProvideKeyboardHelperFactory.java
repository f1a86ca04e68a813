/*
 * Produces the KeyboardHelper for an Activity by calling ActivityModule.provideActivityHelper. A
 * null result is rejected with a NullPointerException.
 */
package app.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import keyboard.KeyboardHelper;

public final class ActivityModule_ProvideKeyboardHelperFactory {
  public static KeyboardHelper provideKeyboardHelper(ActivityModule module, Activity activity) {
    return Preconditions.checkNotNullFromProvides(module.provideActivityHelper(activity));
  }
}
