/*
 * Banner with a redirect type, an optional payload and image, and a premium flag.
 */
package app.model

import com.melmetro.logi.android.ui.tabs.home.RedirectType

data class HomeBannerUiModel(
    val type: RedirectType,
    val data: String?,
    val isPremium: Boolean,
    val imageUrl: String?
)
