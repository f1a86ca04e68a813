package com.melmetro.logi.android.ui.story;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the story view model key; get() and getViewModelKey() return the same value.
 */
public final class StoryViewModelKeyProvider implements Provider<String> {

    @Override
    public String get() {
        // Passed through ClassNameResolver so the key matches however the class name is resolved
        // at runtime.
        return Preconditions.checkNotNullFromProvides(StoryViewModelClassName.getViewModelClassName());
    }

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(StoryViewModelClassName.getViewModelClassName());
    }
}
