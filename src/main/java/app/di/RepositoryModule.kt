/*
 * Builds the content repositories from the API request manager, the localized service factory,
 * purchases, the cache and the preferences. The paging containers for category and search screens
 * receive ContentApi rather than a concrete repository.
 */
package app.di

import app.banners.BannerRepository
import app.banners.BannerRepositoryImpl
import app.banners.ContentApi
import app.banners.TalesRepositoryImpl
import app.data.remote.ApiRequestManager
import app.purchases.AFTPurchases
import app.user.LocalizedInterfaceFactory
import com.melmetro.logi.android.ui.tabs.search.SearchPagingContainer
import com.melmetro.logi.android.ui.tale_list_category.CategoryTaleListPager
import storage.CacheDataSource
import storage.PrefManager

/**
 * Application seviyesine bağlı (yani yaşam döngüsü aktif bir activity gerektirmeyen) helperlar.
 */
class RepositoryModule {

    fun provideRemoteRepository(apiRequestManager: ApiRequestManager, remoteModuleHolder: LocalizedInterfaceFactory, aftPurchases: AFTPurchases): BannerRepository {
        return BannerRepositoryImpl(apiRequestManager, remoteModuleHolder, aftPurchases)
    }

    /**
     * CategoryTaleListPager and SearchPagingContainer share the same ContentApi input, produced by
     * provideMainRepository.
     */
    fun provideCategoryPresenter(repository: ContentApi) = CategoryTaleListPager(repository)

    fun provideSearchPresenter(repository: ContentApi) = SearchPagingContainer(repository)

    /**
     * Only TalesRepositoryImpl also receives CacheDataSource and PrefManager.
     */
    fun provideMainRepository(
        apiRequestManager: ApiRequestManager,
        remoteModuleHolder: LocalizedInterfaceFactory,
        aftPurchases: AFTPurchases,
        cacheDataSource: CacheDataSource,
        prefManager: PrefManager
    ): ContentApi = TalesRepositoryImpl(apiRequestManager, remoteModuleHolder, aftPurchases, cacheDataSource, prefManager)
}
