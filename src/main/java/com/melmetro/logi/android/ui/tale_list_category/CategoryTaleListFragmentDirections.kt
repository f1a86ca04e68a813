/*
 * Creates the two navigation actions from the category tale list to story details and packs their
 * arguments into a Bundle: the story id for both, plus the premium flag for the premium screen.
 * The action classes are private, so callers only see the NavDirections returned by the companion
 * factories.
 */
package com.melmetro.logi.android.ui.tale_list_category

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmetro.logi.android.R

class CategoryTaleListFragmentDirections private constructor() {
    /**
     * As a data class, two actions with the same storyId are equal.
     */
    private data class ActionCategoryTaleListFragmentToStoryDetailsFreeFragment(
        public val storyId: Long,
    ) : NavDirections {
        override val actionId: Int = R.id.action_categoryTaleListFragment_to_storyDetailsFreeFragment

        /**
         * A new Bundle is built on every read, holding the id under the key storyId.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("storyId", this@ActionCategoryTaleListFragmentToStoryDetailsFreeFragment.storyId)
                return result
            }
    }

    private data class ActionCategoryTaleListFragmentToStoryDetailsPremiumFragment(
        public val storyId: Long,
        public val isStoryPremium: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_categoryTaleListFragment_to_storyDetailsPremiumFragment

        /**
         * For example, storyDetailsPremium(42, true) yields a Bundle with storyId set to 42 and
         * isStoryPremium set to true.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("storyId", this@ActionCategoryTaleListFragmentToStoryDetailsPremiumFragment.storyId)
                result.putBoolean("isStoryPremium", this@ActionCategoryTaleListFragmentToStoryDetailsPremiumFragment.isStoryPremium)
                return result
            }
    }

    public companion object {
        public fun storyDetailsFree(storyId: Long): NavDirections =
            ActionCategoryTaleListFragmentToStoryDetailsFreeFragment(storyId)

        public fun storyDetailsPremium(storyId: Long, isStoryPremium: Boolean): NavDirections =
            ActionCategoryTaleListFragmentToStoryDetailsPremiumFragment(storyId, isStoryPremium)
    }
}
