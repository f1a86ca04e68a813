/*
 * Loads home tale groups and banners in parallel and exposes each as read-only LiveData of
 * ApiResult. loadItems skips overlapping or needless loads, setPremium forces a reload when the
 * subscription flag changes, and the other methods pass through the purchase state and a
 * home-reached preference.
 */
package com.melmetro.logi.android.ui.tabs.home

import activity.SubscriptionState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import app.banners.BannerRepository
import app.banners.ContentApi
import app.ext.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.model.HomeBannerUiModel
import app.model.HomeItemUiModel
import app.purchases.AFTPurchases
import storage.PrefManager

class HomeTabViewModel @Inject constructor(
    private val talesRepository: ContentApi,
    private val bannerRepository: BannerRepository,
    private val aftPurchases: AFTPurchases,
    private val prefManager: PrefManager,
) : ViewModel() {

    private val talesLiveData = MutableLiveData<ApiResult<List<HomeItemUiModel>>>()
    private val tales: LiveData<ApiResult<List<HomeItemUiModel>>> = talesLiveData.asLiveData()

    private val bannersLiveData = MutableLiveData<ApiResult<List<HomeBannerUiModel>>>()
    private val banners: LiveData<ApiResult<List<HomeBannerUiModel>>> = bannersLiveData.asLiveData()

    private var loadJob: Job? = null
    /**
     * This starts from the current subscription, so setPremium with an unchanged value triggers
     * nothing.
     */
    private var isPremium: Boolean = aftPurchases.isSubscribed()

    fun loadItems(force: Boolean = false) {
        // An active load is never doubled, and even a forced call made meanwhile returns here.
        if (loadJob?.isActive == true) return
        // An unforced call reloads both lists unless both last results succeeded.
        if (!force && talesLiveData.value?.isSuccess == true && bannersLiveData.value?.isSuccess == true) return

        loadJob = viewModelScope.launch {
            // Both requests run at the same time, and loadJob stays active until each has posted
            // its result.
            awaitAll(
                async {
                    // postValue works off the main thread, but quick successive posts may merge,
                    // so observers can miss the loading state.
                    talesLiveData.postValue(ApiResult.loading())
                    val result = talesRepository.getStoryGroups()
                    talesLiveData.postValue(result)
                },
                async {
                    bannersLiveData.postValue(ApiResult.loading())
                    val result = bannerRepository.getBanners()
                    bannersLiveData.postValue(result)
                },
            )
        }
    }

    fun setPremium(premium: Boolean) {
        if (isPremium != premium) {
            isPremium = premium
            loadItems(true)
        }
    }

    fun getPurchaseState(): LiveData<SubscriptionState> = aftPurchases.callbackManager.subscriptionState

    fun getTales() = tales

    fun getBanners() = banners

    fun resetPreferences() {
        prefManager.setHomeReached()
    }

    fun isPrefEnabled() = prefManager.isHomeReached
}
