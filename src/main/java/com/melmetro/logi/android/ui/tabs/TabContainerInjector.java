/*
 * The contract the fragment's component must implement; injectMembersOnce() casts the component to
 * it.
 */
package com.melmetro.logi.android.ui.tabs;

public interface TabContainerInjector {
  void inject(TabContainerFragment fragment);
}
