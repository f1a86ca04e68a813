package com.melmetro.logi.android.ui.story_details;

import app.loading.FragmentLoadingHelper;
import app.player.PlayerManager;

public final class StoryDetailsPremiumFragmentInjection {
  /**
   * Writes the field directly, so the field must not be private.
   */
  public static void injectLoadingHelper(StoryDetailsPremiumFragment receiver, FragmentLoadingHelper loadingHelper) {
    receiver.loadingHelper=loadingHelper;
  }

  /**
   * Same direct field write, for the player manager.
   */
  public static void injectPlayerManager(StoryDetailsPremiumFragment receiver, PlayerManager playerManager) {
    receiver.playerManager=playerManager;
  }
}
