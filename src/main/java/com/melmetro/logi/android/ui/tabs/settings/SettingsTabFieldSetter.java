package com.melmetro.logi.android.ui.tabs.settings;

import app.purchases.g_2;
import app.loading.a_2;
import app.player.b_2;

// Sets injected dependencies on the fields of a SettingsTabFragment.
public final class SettingsTabFieldSetter {
  /**
   * Each setter writes one field directly, so aftPurchases, loadingHelper and playerManager must
   * stay visible to this package.
   */
  public static void injectPrimary(SettingsTabFragment settingsTabFragment, g_2 primary) {
    settingsTabFragment.aftPurchases = primary;
  }

  public static void injectSecondary(SettingsTabFragment settingsTabFragment, a_2 secondary) {
    settingsTabFragment.loadingHelper = secondary;
  }

  /**
   * Sets playerManager. Each setter only assigns its own field and runs independently of the
   * others.
   */
  public static void injectTertiary(SettingsTabFragment settingsTabFragment, b_2 tertiary) {
    settingsTabFragment.playerManager = tertiary;
  }
}
