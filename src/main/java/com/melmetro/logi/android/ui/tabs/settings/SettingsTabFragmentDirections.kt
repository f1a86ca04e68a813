/*
 * Creates the navigation actions from the settings tab to its remove-account, language and
 * narrator dialogs, none of which carries arguments.
 */
package com.melmetro.logi.android.ui.tabs.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmetro.logi.android.R

/**
 * The private constructor leaves the companion factories as the only entry point, and each call
 * returns a new argument-free action.
 */
class SettingsTabFragmentDirections private constructor() {
    companion object {
        fun toRemoveAccountDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsTabFragment_to_removeAccountDialog)

        fun toLanguageSelectDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsTabFragment_to_languageSelectDialog)

        fun toNarratorSelectDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsTabFragment_to_narratorSelectDialog)

    }
}
