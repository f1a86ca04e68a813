package com.melmetro.logi.android.ui.tabs;

import app.player.PlayerManager;
import app.purchases.AFTPurchases;

public final class TabContainerFragmentInjection {
  /**
   * Writes the field directly, so the field must not be private.
   */
  public static void injectDependencyOne(TabContainerFragment receiver, AFTPurchases dependency) {
    receiver.aftPurchases=dependency;
  }

  /**
   * Same direct field write, for the player manager.
   */
  public static void injectDependencyTwo(TabContainerFragment receiver, PlayerManager dependency) {
    receiver.playerManager=dependency;
  }
}
