package com.melmetro.logi.android.ui.player;

import app.loading.FragmentLoadingHelper;
import app.player.PlayerManager;

/**
 * Field setters for PlayerFragment; they write package-visible fields directly, so they must stay
 * in this package.
 */
public final class PlayerFragmentInjector {
    public static void injectFactory(PlayerFragment instance,
                                     FragmentLoadingHelper factory) {
        instance.loadingHelper = factory;
    }

    /**
     * Stores the given PlayerManager in playerManager without any check.
     */
    public static void injectListener(PlayerFragment instance, PlayerManager listener) {
        instance.playerManager = listener;
    }
}
