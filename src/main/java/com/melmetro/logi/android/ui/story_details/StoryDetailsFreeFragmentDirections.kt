/*
 * Builds the three outgoing navigation actions from the free story details screen. Each factory in
 * the companion wraps its arguments in a private NavDirections object that pairs a navigation
 * action id with a Bundle. That Bundle is rebuilt every time arguments is read. Its keys must
 * match what the destinations read, such as storyId and isStoryPremium for the premium details
 * screen.
 */
package com.melmetro.logi.android.ui.story_details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmetro.logi.android.R

/**
 * The private constructor means no instances are made; only the companion factories are used.
 */
class StoryDetailsFreeFragmentDirections private constructor() {
  companion object {
    /**
     * Called without an argument, this passes premium_story_details to the premium destination
     * under the key redirectFrom.
     */
    fun actionToPremiumFragment2(
      redirectFrom: String = "premium_story_details"
    ): NavDirections = ActionStoryDetailsFreeFragmentToPremiumFragment2(redirectFrom)

    fun actionToPlayerFragment(storyId: Long): NavDirections =
        ActionStoryDetailsFreeFragmentToPlayerFragment(storyId)

    fun actionToStoryDetailsPremiumFragment(storyId: Long, isStoryPremium: Boolean): NavDirections =
        ActionStoryDetailsFreeFragmentToStoryDetailsPremiumFragment(storyId, isStoryPremium)
  }

  private data class ActionStoryDetailsFreeFragmentToPremiumFragment2(
    val redirectFrom: String = "premium_story_details"
  ) : NavDirections {
    override val actionId: Int = R.id.action_storyDetailsFreeFragment_to_premiumFragment2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("redirectFrom", this.redirectFrom)
        return result
      }
  }

  private data class ActionStoryDetailsFreeFragmentToPlayerFragment(
    val storyId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_storyDetailsFreeFragment_to_playerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("storyId", this.storyId)
        return result
      }
  }

  private data class ActionStoryDetailsFreeFragmentToStoryDetailsPremiumFragment(
    val storyId: Long,
    val isStoryPremium: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_storyDetailsFreeFragment_to_storyDetailsPremiumFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys match what StoryDetailsPremiumFragmentArgs.fromBundle requires, so leaving
        // either out here would make that fromBundle throw.
        result.putLong("storyId", this.storyId)
        result.putBoolean("isStoryPremium", this.isStoryPremium)
        return result
      }
  }
}
