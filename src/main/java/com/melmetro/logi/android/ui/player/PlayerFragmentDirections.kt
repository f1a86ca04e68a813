/*
 * Builds the navigation action from the player screen to the story screen, carrying the chosen
 * story id as a long argument under the storyId key.
 */
package com.melmetro.logi.android.ui.player

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmetro.logi.android.R

class PlayerFragmentDirections private constructor() {
    private data class ActionPlayerFragmentToStoryFragment(
        val storyId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_playerFragment_to_storyFragment

        override val arguments: Bundle
            get() {
                // A fresh bundle is built on every read of arguments, so each call reflects the
                // stored storyId.
                val bundle = Bundle()
                bundle.putLong("storyId", this.storyId)
                return bundle
            }
    }

    companion object {

        /**
         * Parçalar arası geçiş için kullanacağımız.
         */
        fun actionPlayerFragmentToStoryFragment(
            storyId: Long
        ): NavDirections {
            return ActionPlayerFragmentToStoryFragment(storyId)
        }
    }
}
