/*
 * Supplies the FavoriteTabViewModel class name as a key, statically and via get(), after Dagger's
 * not-null check.
 */
package com.melmetro.logi.android.ui.tabs.favorite;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FavoriteTabViewModelKeyProvider implements Provider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(FavoriteTabViewModelName.getClassName());
  }

  @Override
  public Object get() {
    return getViewModelKey();
  }
}
