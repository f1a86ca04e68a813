package com.melmetro.logi.android.ui.tabs.settings;

import app.purchases.AFTPurchases;
import app.loading.FragmentLoadingHelper;
import app.player.PlayerManager;

// Sets injected dependencies on the fields of a SettingsTabFragment.
public final class SettingsTabFieldSetter {
  /**
   * Each setter writes one field directly, so aftPurchases, loadingHelper and playerManager must
   * stay visible to this package.
   */
  public static void injectPrimary(SettingsTabFragment settingsTabFragment, AFTPurchases primary) {
    settingsTabFragment.aftPurchases = primary;
  }

  public static void injectSecondary(SettingsTabFragment settingsTabFragment, FragmentLoadingHelper secondary) {
    settingsTabFragment.loadingHelper = secondary;
  }

  /**
   * Sets playerManager. Each setter only assigns its own field and runs independently of the
   * others.
   */
  public static void injectTertiary(SettingsTabFragment settingsTabFragment, PlayerManager tertiary) {
    settingsTabFragment.playerManager = tertiary;
  }
}
