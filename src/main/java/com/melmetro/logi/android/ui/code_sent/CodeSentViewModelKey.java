package com.melmetro.logi.android.ui.code_sent;

import javax.inject.Provider;

/**
 * Supplies the class name of CodeSentViewModel as its key.
 */
public final class CodeSentViewModelKey implements Provider {
  /**
   * Passes the class name through checkNotNullFromProvides; the key must match what the view model map is keyed
   * by.
   */
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CodeSentViewModelClassName.viewModelClassName());
  }

  @Override
  public Object get() {
    return viewModelKey();
  }
}
