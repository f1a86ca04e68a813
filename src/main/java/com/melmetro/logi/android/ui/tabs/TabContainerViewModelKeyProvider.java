/*
 * Supplies the TabContainerViewModel class name as a key, statically and via get(), after Dagger's
 * not-null check.
 */
package com.melmetro.logi.android.ui.tabs;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TabContainerViewModelKeyProvider implements Provider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(TabContainerViewModelName.getClassName());
  }

  @Override
  public Object get() {
    return getViewModelKey();
  }
}
