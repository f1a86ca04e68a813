/*
 * Assigns injected dependencies straight to a SettingsTabFragment's fields, one static method per
 * field. Each call only overwrites its own field, so call order does not matter, and a null
 * argument is stored as given.
 */
package com.melmetro.logi.android.ui.tabs.settings;

import app.purchases.AFTPurchases;
import app.loading.FragmentLoadingHelper;
import app.player.PlayerManager;

// Sets injected dependencies on the fields of a SettingsTabFragment.
public final class SettingsTabFieldSetter {
  public static void injectAftPurchases(SettingsTabFragment settingsTabFragment, AFTPurchases aftPurchases) {
    settingsTabFragment.aftPurchases = aftPurchases;
  }

  public static void injectLoadingHelper(SettingsTabFragment settingsTabFragment, FragmentLoadingHelper loadingHelper) {
    settingsTabFragment.loadingHelper = loadingHelper;
  }

  public static void injectPlayerManager(SettingsTabFragment settingsTabFragment, PlayerManager playerManager) {
    settingsTabFragment.playerManager = playerManager;
  }
}
