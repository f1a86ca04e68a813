/*
 * Converts a parsed banner into its home-screen UI model, using a default for a missing type and
 * false for a missing premium flag.
 */
package data.model

import com.melmetro.logi.android.ui.tabs.home.RedirectType
import app.ext.booleanOrDefault
import app.ext.intOrDefault
import app.model.HomeBannerUiModel

internal fun BannerModel.toDomain() = HomeBannerUiModel(
    type = RedirectType.fromValue(type.intOrDefault()),
    data = data,
    isPremium = isPremium.booleanOrDefault(false),
    imageUrl = imageUrl
)
