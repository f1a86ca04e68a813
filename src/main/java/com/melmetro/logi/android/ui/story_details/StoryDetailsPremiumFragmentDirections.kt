/*
 * Builds the navigation actions that lead away from the premium story-details screen. Each
 * companion factory wraps a story id in a private data class implementing NavDirections. That
 * class pairs a fixed action id with a Bundle carrying the id under the "storyId" key.
 */
package com.melmetro.logi.android.ui.story_details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmetro.logi.android.R

class StoryDetailsPremiumFragmentDirections {
    companion object {
        fun actionToStoryDetailsFreeFragment(storyId: Long): NavDirections = ActionStoryDetailsPremiumFragmentToStoryDetailsFreeFragment(storyId)

        fun actionToPlayerFragment(storyId: Long): NavDirections = ActionStoryDetailsPremiumFragmentToPlayerFragment(storyId)
    }

    /**
     * Being a data class, two actions built from the same storyId compare equal.
     */
    private data class ActionStoryDetailsPremiumFragmentToStoryDetailsFreeFragment(
        val storyId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_storyDetailsPremiumFragment_to_storyDetailsFreeFragment

        /**
         * A new Bundle is built on every read, so changing one returned bundle never affects later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("storyId", this.storyId)
                return result
            }
    }

    private data class ActionStoryDetailsPremiumFragmentToPlayerFragment(
            val storyId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_storyDetailsPremiumFragment_to_playerFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("storyId", this.storyId)
                return result
            }
    }
}
