/*
 * Contract for loading home banners as UI models inside ApiResult.
 */
package app.banners

import app.api.ApiResult
import app.model.HomeBannerUiModel

interface BannerRepository {
    suspend fun getBanners(): ApiResult<List<HomeBannerUiModel>>
}
