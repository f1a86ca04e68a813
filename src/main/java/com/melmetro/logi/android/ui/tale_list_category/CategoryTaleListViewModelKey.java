package com.melmetro.logi.android.ui.tale_list_category;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Hands out the category tale list view model's class name, checked non-null, from both get and
 * provide.
 */
public final class CategoryTaleListViewModelKey implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CategoryTaleListViewModelName.getClassName());
  }
}
