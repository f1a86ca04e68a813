/*
 * Declares the one call that fills in a CategoryTaleListFragment's injected members.
 */
package com.melmetro.logi.android.ui.tale_list_category;

public interface CategoryTaleListFragmentInjector {
  void inject(CategoryTaleListFragment internalFragment);
}
