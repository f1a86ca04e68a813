/*
 * Supplies the PlayerViewModel class name that PlayerViewModelKeyProvider returns unchanged as its
 * key.
 */
package com.melmetro.logi.android.ui.player;

public final class PlayerViewModelClassName {
    public static String getViewModelClassName() {
        return "com.melmetro.logi.android.ui.player.PlayerViewModel";
    }
}
