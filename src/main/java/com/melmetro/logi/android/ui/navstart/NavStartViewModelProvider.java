/*
 * Supplies, as a javax.inject Provider, the fully qualified NavStartViewModel class name,
 * rejecting null through checkNotNullFromProvides.
 */
package com.melmetro.logi.android.ui.navstart;

import javax.inject.Provider;

public final class NavStartViewModelProvider implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NavStartViewModelName.getViewModelClassName());
  }
}
