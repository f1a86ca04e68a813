package com.melmetro.logi.android.ui.story_details;

import app.loading.FragmentLoadingHelper;
import app.player.PlayerManager;

public final class StoryDetailsPremiumFragmentInjection {
  /**
   * Writes the field directly, so the field must not be private.
   */
  public static void injectDependencyOne(StoryDetailsPremiumFragment receiver, FragmentLoadingHelper dependency) {
    receiver.loadingHelper=dependency;
  }

  /**
   * Same direct field write, for the player manager.
   */
  public static void injectDependencyTwo(StoryDetailsPremiumFragment receiver, PlayerManager dependency) {
    receiver.playerManager=dependency;
  }
}
