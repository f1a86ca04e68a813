/*
 * Static setters that write a purchases object and a player manager directly into
 * TabContainerFragment fields, without checks.
 */
package com.melmetro.logi.android.ui.tabs;

import app.player.PlayerManager;
import app.purchases.AFTPurchases;

public final class TabContainerFragmentInjection {
  public static void injectAftPurchases(TabContainerFragment receiver, AFTPurchases aftPurchases) {
    receiver.aftPurchases=aftPurchases;
  }

  public static void injectPlayerManager(TabContainerFragment receiver, PlayerManager playerManager) {
    receiver.playerManager=playerManager;
  }
}
