/*
 * PlayerBaseFragment.injectOnce casts its generated component to this, then injects
 * PlayerFragment.
 */
package com.melmetro.logi.android.ui.player;

public interface PlayerComponent {
    void inject(PlayerFragment instance);
}
