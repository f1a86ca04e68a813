/*
 * Supplies the class-name string from NarratorSelectorViewModelClassName, statically through
 * getKey and as a Provider through get. Both paths pass it through Dagger's non-null check for
 * provided values.
 */
package com.melmetro.logi.android.ui.dialog.narrator_select;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NarratorSelectorViewModelKeyProvider implements Provider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(com.melmetro.logi.android.ui.dialog.narrator_select.NarratorSelectorViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    return Preconditions.checkNotNullFromProvides(com.melmetro.logi.android.ui.dialog.narrator_select.NarratorSelectorViewModelClassName.getClassName());
  }
}
