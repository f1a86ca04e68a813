package com.melmetro.logi.android.ui.dialog.language_select;

import javax.inject.Provider;

/**
 * Supplies the class name of LanguageSelectorViewModel as its key.
 */
public final class LanguageSelectorViewModelKey implements Provider {
  /**
   * Passes the class name through checkNotNullFromProvides; the key must match what the view model map is keyed
   * by.
   */
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(LanguageSelectorViewModelClassName.viewModelClassName());
  }

  @Override
  public Object get() {
    return viewModelKey();
  }
}
