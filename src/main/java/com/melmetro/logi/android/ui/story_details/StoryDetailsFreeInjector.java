/*
 * The contract the fragment's component must implement; injectMembersOnce() casts the component to
 * it.
 */
package com.melmetro.logi.android.ui.story_details;

public interface StoryDetailsFreeInjector {
  void inject(StoryDetailsFreeFragment fragment);
}
