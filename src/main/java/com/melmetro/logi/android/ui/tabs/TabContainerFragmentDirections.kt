/*
 * Builds NavDirections for the navigation actions that leave the tab container. Each companion
 * function wraps its arguments in a private data class whose actionId names the action and whose
 * arguments getter packs the values into a Bundle under fixed keys. Callers only see the
 * NavDirections interface, and the private constructor keeps the outer class from being
 * instantiated. The login action carries no arguments, so it uses ActionOnlyNavDirections.
 */
package com.melmetro.logi.android.ui.tabs

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmetro.logi.android.R

class TabContainerFragmentDirections private constructor() {
    /**
     * Because these are data classes, two directions built with the same arguments compare equal.
     */
    private data class ActionTabContainerFragmentToPlayerFragment(
        val storyId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_tabContainerFragment_to_playerFragment


        /**
         * A new Bundle is built on every read, so changing a returned Bundle never affects later
         * reads; the "storyId" key must match the argument name the destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("storyId", this.storyId)
                return result
            }
    }

    private data class ActionTabContainerFragmentToStoryDetailsFreeFragment(
        val storyId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_tabContainerFragment_to_storyDetailsFreeFragment


        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("storyId", this.storyId)
                return result
            }
    }

    private data class ActionTabContainerFragmentToStoryDetailsPremiumFragment(
        val storyId: Long,
        val isStoryPremium: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_tabContainerFragment_to_storyDetailsPremiumFragment


        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("storyId", this.storyId)
                // Both values share one Bundle, so storyId 7 with false gives {"storyId": 7,
                // "isStoryPremium": false}.
                result.putBoolean("isStoryPremium", this.isStoryPremium)
                return result
            }
    }

    private data class ToCategoryTaleListFragment(
        val title: String,
        val id: Long
    ) : NavDirections {
        override val actionId: Int = R.id.to_categoryTaleListFragment


        override val arguments: Bundle
            get() {
                val result = Bundle()
                // title is a non-null String, so putString never stores null under "title" here.
                result.putString("title", this.title)
                result.putLong("id", this.id)
                return result
            }
    }

    companion object Actions {
        public fun toLoginGraph(): NavDirections = ActionOnlyNavDirections(R.id.action_tabContainerFragment_to_login_graph)


        public fun toPlayerFragment(storyId: Long): NavDirections = ActionTabContainerFragmentToPlayerFragment(storyId)


        public fun toStoryDetailsFreeFragment(storyId: Long): NavDirections = ActionTabContainerFragmentToStoryDetailsFreeFragment(storyId)


        public fun toStoryDetailsPremiumFragment(storyId: Long, isStoryPremium: Boolean): NavDirections = ActionTabContainerFragmentToStoryDetailsPremiumFragment(storyId, isStoryPremium)


        public fun toCategoryTaleListFragment(title: String, id: Long): NavDirections = ToCategoryTaleListFragment(title, id)

    }
}
