/*
 * Supplies the StoryDetailsViewModel class name as a key, both statically and through get(), after
 * Dagger's not-null check.
 */
package com.melmetro.logi.android.ui.story_details;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StoryDetailsViewModelKeyProvider implements Provider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(StoryDetailsViewModelName.getClassName());
  }

  @Override
  public Object get() {
    return getViewModelKey();
  }
}
