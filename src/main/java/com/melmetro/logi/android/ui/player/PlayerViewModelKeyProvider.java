package com.melmetro.logi.android.ui.player;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the player view model key; get() and getViewModelKey() return the same value.
 */
public final class PlayerViewModelKeyProvider implements Provider<String> {

    @Override
    public String get() {
        // The key is the class name itself; checkNotNullFromProvides only rejects null.
        return Preconditions.checkNotNullFromProvides(PlayerViewModelClassName.getViewModelClassName());
    }

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(PlayerViewModelClassName.getViewModelClassName());
    }
}
