/*
 * One-off effects the settings screen can emit: show a message, retry, or dismiss.
 */
package com.melmetro.logi.android.ui.tabs.settings

import app.premium.UiMessage

sealed class SettingsEffect {

    class ShowMessage(val message: UiMessage) : SettingsEffect()
    object Retry : SettingsEffect()

    object Dismiss : SettingsEffect()

}
