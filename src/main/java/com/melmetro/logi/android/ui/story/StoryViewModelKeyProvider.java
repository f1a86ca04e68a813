package com.melmetro.logi.android.ui.story;

import javax.inject.Provider;

import checks.ClassNameResolver;

/**
 * Supplies the story view model key; get() and getViewModelKey() return the same value.
 */
public final class StoryViewModelKeyProvider implements Provider<String> {

    @Override
    public String get() {
        // Passed through ClassNameResolver so the key matches however the class name is resolved
        // at runtime.
        return ClassNameResolver.resolve(StoryViewModelClassName.getViewModelClassName());
    }

    public static String getViewModelKey() {
        return ClassNameResolver.resolve(StoryViewModelClassName.getViewModelClassName());
    }
}
