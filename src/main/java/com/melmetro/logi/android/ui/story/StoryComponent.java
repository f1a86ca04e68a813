/*
 * StoryBaseFragment.injectOnce casts its generated component to this, then injects StoryFragment.
 */
package com.melmetro.logi.android.ui.story;

public interface StoryComponent {
    void inject(StoryFragment instance);
}
