/*
 * Static setters that assign a loading helper and a player manager straight into fields of a
 * StoryDetailsFreeFragment, one setter per field and with no checks.
 */
package com.melmetro.logi.android.ui.story_details;

import app.loading.FragmentLoadingHelper;
import app.player.PlayerManager;

public final class StoryDetailsFreeFragmentInjection {
  public static void injectLoadingHelper(StoryDetailsFreeFragment receiver, FragmentLoadingHelper loadingHelper) {
    receiver.loadingHelper=loadingHelper;
  }

  public static void injectPlayerManager(StoryDetailsFreeFragment receiver, PlayerManager playerManager) {
    receiver.playerManager=playerManager;
  }
}
