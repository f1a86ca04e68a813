/*
 * Holds the fully qualified StoryDetailsViewModel class name as a plain string.
 */
package com.melmetro.logi.android.ui.story_details;

public final class StoryDetailsViewModelName {
  public static String getClassName() {
    return "com.melmetro.logi.android.ui.story_details.StoryDetailsViewModel";
  }
}
