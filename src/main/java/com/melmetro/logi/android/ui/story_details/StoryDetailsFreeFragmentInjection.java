package com.melmetro.logi.android.ui.story_details;

import app.loading.FragmentLoadingHelper;
import app.player.PlayerManager;

public final class StoryDetailsFreeFragmentInjection {
  /**
   * Writes the field directly, so the field must not be private.
   */
  public static void injectDependencyOne(StoryDetailsFreeFragment receiver, FragmentLoadingHelper dependency) {
    receiver.loadingHelper=dependency;
  }

  /**
   * Same direct field write, for the player manager.
   */
  public static void injectDependencyTwo(StoryDetailsFreeFragment receiver, PlayerManager dependency) {
    receiver.playerManager=dependency;
  }
}
