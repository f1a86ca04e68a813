package com.melmetro.logi.android.ui.tabs;

import javax.inject.Provider;

import kc.b_2;

public final class TabContainerViewModelKeyProvider implements Provider {
  /**
   * The key is derived from the class name, so renaming the view model changes it.
   */
  public static String getViewModelKey() {
    return b_2.c(TabContainerViewModelName.getClassName());
  }

  @Override
  public Object get() {
    return getViewModelKey();
  }
}
