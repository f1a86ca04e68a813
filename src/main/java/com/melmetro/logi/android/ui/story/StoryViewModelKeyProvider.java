package com.melmetro.logi.android.ui.story;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the story view model key; get() and getViewModelKey() return the same value.
 */
public final class StoryViewModelKeyProvider implements Provider<String> {

    @Override
    public String get() {
        // The key is the class name itself; checkNotNullFromProvides only rejects null.
        return Preconditions.checkNotNullFromProvides(StoryViewModelClassName.getViewModelClassName());
    }

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(StoryViewModelClassName.getViewModelClassName());
    }
}
