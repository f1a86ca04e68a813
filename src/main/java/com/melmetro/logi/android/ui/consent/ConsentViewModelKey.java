package com.melmetro.logi.android.ui.consent;

import javax.inject.Provider;

/**
 * Supplies the class name of ConsentViewModel as its key.
 */
public final class ConsentViewModelKey implements Provider {
  /**
   * Passes the class name through checkNotNullFromProvides; the key must match what the view model map is keyed
   * by.
   */
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ConsentViewModelClassName.viewModelClassName());
  }

  @Override
  public Object get() {
    return viewModelKey();
  }
}
