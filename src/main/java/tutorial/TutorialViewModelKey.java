/*
 * Supplies the fully qualified class name of TutorialViewModel as a string key, both through
 * Provider.get and statically.
 */
package tutorial;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TutorialViewModelKey implements Provider<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.melmetro.logi.android.ui.tutorial.TutorialViewModel");
  }
}
