/*
 * The contract the fragment's component must implement; injectMembersOnce() casts the component to
 * it.
 */
package com.melmetro.logi.android.ui.tabs.favorite;

public interface FavoriteTabInjector {
  void inject(FavoriteTabFragment fragment);
}
