/*
 * Loads home banners through the authorized remote interface, running the call inside
 * ApiRequestManager.performRequest. The returned payload is then converted to domain models on the
 * IO context. Banners that redirect to premium are dropped when the user is already entitled.
 */
package app.banners

import app.api.ApiResult
import app.data.remote.ApiRequestManager
import app.model.HomeBannerUiModel
import app.premium.AppCoroutineScopes
import app.purchases.AFTPurchases
import app.user.LocalizedInterfaceFactory
import com.melmetro.logi.android.ui.tabs.home.RedirectType
import data.model.toDomain
import kotlinx.coroutines.withContext

class BannerRepositoryImpl(
    private val apiRequestManager: ApiRequestManager,
    private val remoteModuleHolder: LocalizedInterfaceFactory,
    private val aftPurchases: AFTPurchases
) : BannerRepository {

    override suspend fun getBanners(): ApiResult<List<HomeBannerUiModel>> {
        return apiRequestManager.performRequest {
            remoteModuleHolder.getAuthorizedInterface().getHomeBanners()
        }.mapSuccessSuspend { bannerData ->
            withContext(AppCoroutineScopes.ioContext) {
                val domainBanners = bannerData.map { it.toDomain() }
                
                // Apply business logic to filter out premium redirects if entitled
                if (aftPurchases.isEntitled()) {
                    // For example, banners of types A, PREMIUM_REDIRECT and B give A and B for an
                    // entitled user, in their original order.
                    domainBanners.filter { it.type != RedirectType.PREMIUM_REDIRECT }
                } else {
                    domainBanners
                }
            }
        }
    }
}
