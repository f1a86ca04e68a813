/*
 * Static setters that write dependencies straight into PlayerFragment's fields; a later call
 * replaces the earlier value.
 */
package com.melmetro.logi.android.ui.player;

import app.loading.FragmentLoadingHelper;
import app.player.PlayerManager;

public final class PlayerFragmentInjector {
    public static void injectLoadingHelper(PlayerFragment instance,
                                     FragmentLoadingHelper loadingHelper) {
        // Direct field write from another class, so the field must not be private in
        // PlayerFragment.
        instance.loadingHelper = loadingHelper;
    }

    public static void injectPlayerManager(PlayerFragment instance, PlayerManager playerManager) {
        instance.playerManager = playerManager;
    }
}
