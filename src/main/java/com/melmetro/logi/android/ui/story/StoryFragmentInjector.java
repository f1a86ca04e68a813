/*
 * Static setter writing the loading helper into StoryFragment's field; repeated calls overwrite
 * the earlier helper.
 */
package com.melmetro.logi.android.ui.story;

import app.loading.FragmentLoadingHelper;

public final class StoryFragmentInjector {
    public static void injectLoadingHelper(StoryFragment instance,
                                     FragmentLoadingHelper loadingHelper) {
        instance.loadingHelper = loadingHelper;
    }
}
