/*
 * Fully qualified StoryViewModel class name that StoryViewModelKeyProvider returns unchanged as
 * its key.
 */
package com.melmetro.logi.android.ui.story;

public final class StoryViewModelClassName {
    public static String getViewModelClassName() {
        return "com.melmetro.logi.android.ui.story.StoryViewModel";
    }
}
