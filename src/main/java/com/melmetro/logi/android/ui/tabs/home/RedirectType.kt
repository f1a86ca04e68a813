/*
 * Maps integer redirect codes to banner redirect kinds, and fromValue turns any unknown code, such
 * as 7 or -1, into NO_REDIRECT.
 */
package com.melmetro.logi.android.ui.tabs.home

enum class RedirectType(val value: Int) {
    STORY_REDIRECT(0),
    LINK_REDIRECT(1),
    PREMIUM_REDIRECT(2),
    NO_REDIRECT(3),
    ;

    companion object {
        fun fromValue(value: Int): RedirectType = when (value) {
            STORY_REDIRECT.value -> STORY_REDIRECT
            LINK_REDIRECT.value -> LINK_REDIRECT
            PREMIUM_REDIRECT.value -> PREMIUM_REDIRECT
            else -> NO_REDIRECT
        }
    }
}
