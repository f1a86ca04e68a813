/*
 * Collects the navigation destination ids of the five tab fragments in one set, so a destination
 * id can be tested with a single lookup.
 */
package app.premium

import com.melmetro.logi.android.R

/**
 * Destination ids of the tab fragments.
 */
object TabFragmentIds {
    val TAB_FRAGMENT_IDS: Set<Int> = setOf(
        R.id.homeTabFragment,
        R.id.settingsTabFragment,
        R.id.premiumTabFragment,
        R.id.searchTabFragment,
        R.id.favoriteTabFragment
    )
}
