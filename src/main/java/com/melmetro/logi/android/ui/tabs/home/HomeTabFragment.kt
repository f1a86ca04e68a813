/*
 * Drives the home tab: a banner carousel above a list of category rows, fed by three LiveData
 * streams from HomeTabViewModel. setupUi wires the views in a fixed order and then asks the view
 * model to load unless the fragment was recreated. Tale results fill itemsAdapter, and the scroll
 * position is saved and restored through ScrollStateViewModel around each reload. Banner results
 * fill bannerAdapter and then move the pager to its start position. Pager positions are reduced
 * modulo the adapter's listSize before they reach the circle indicator, so the indicator shows
 * real banner indexes.
 */
package com.melmetro.logi.android.ui.tabs.home

import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melmetro.logi.android.R
import app.model.HomeBannerUiModel
import app.model.HomeItemInnerUiModel
import app.model.HomeItemUiModel
import com.melmetro.logi.android.ui.common.scrollstate.ScrollStateViewModel
import com.melmetro.logi.android.ui.tabs.TabContainerFragmentDirections
import app.binding.PagerRecyclerBinding
import ext.dpToPx
import app.ext.getColorCompat
import app.ext.navigateFromParent
import app.ext.observeLiveData
import app.ext.setSize
import app.ext.setupInfiniteScroll
import app.ext.withAlpha
import app.premium.RoundingUtils

class HomeTabFragment : HomeTabFragmentBase<PagerRecyclerBinding>(R.layout.fragment_tab_home) {

    override fun getScreenName() = "home_screen"

    private val homeViewModel: HomeTabViewModel by viewModels()

    private val scrollStateViewModel: ScrollStateViewModel by viewModels()

    private lateinit var itemsAdapter: HomeItemsAdapter

    private lateinit var bannerAdapter: BannerAdapter

    /**
     * Maps the pager's position to a real banner index, e.g. listSize 4 and position 1002 give 2.
     * It is registered only in setBannerPosition, which runs only after a non-empty banner list
     * has been submitted.
     */
    private val bannerPageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            val realPos = position % bannerAdapter.listSize
            onBannerPageScrolled(realPos, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onBannerPageSelected(position % bannerAdapter.listSize)
        }
    }

    /**
     * Adapters are created before observeViewModel because the observers call into them, and
     * loading starts only after the observers are attached. If isPrefEnabled is false, the
     * "home_reach" event is logged and the preferences are reset.
     */
    override suspend fun setupUi() {
        observeTopInset()
        setupRefresh()
        setupRecyclerViews()
        setupPagerIndicator()
        startBannerAutoScroll()
        observeViewModel()
        loadIfNeeded()
        if (!homeViewModel.isPrefEnabled()) {
            analytics.logEvent("home_reach")
            homeViewModel.resetPreferences()
        }
    }

    /**
     * Adapters are fields of the fragment and outlive the view, so the pager and recycler drop
     * their references before the view is torn down.
     */
    override fun onDestroyView() {
        binding.bannerPager.unregisterOnPageChangeCallback(bannerPageCallback)
        binding.bannerPager.adapter = null
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun observeTopInset() {
        with(binding) {
            observeLiveData(topInsetLiveData()) { inset ->
                spaceTop.setSize(height = inset)
            }
        }
    }

    private fun loadIfNeeded() {
        // HomeTabViewModel comes from viewModels() and keeps its LiveData across recreation, so a
        // recreated fragment reuses the data it already has instead of reloading.
        if (!wasRecreated) homeViewModel.loadItems()
    }

    private fun setupRecyclerViews() {
        itemsAdapter = HomeItemsAdapter(
            ::onCategoryClick,
            ::onStoryItemClick,
            scrollStateViewModel,
        ).apply {
            // Loading submits a null list first, so RecyclerView waits to restore its saved scroll
            // position until rows exist again.
            stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        bannerAdapter = BannerAdapter(::onBannerItemClick)
        binding.recyclerView.adapter = itemsAdapter
        binding.bannerPager.adapter = bannerAdapter
    }

    private fun setupRefresh() {
        binding.swipeToRefresh.setOnRefreshListener {
            // Passes true to loadItems, unlike the initial load.
            homeViewModel.loadItems(true)
        }
    }

    private fun setupPagerIndicator() {
        binding.circleIndicator.apply {
            setSliderColor(
                getColorCompat(R.color.color_consent_border).withAlpha(0.7f),
                getColorCompat(R.color.white),
            )
            setSliderWidth(dpToPx(10).toFloat())
            setSliderGap(dpToPx(5).toFloat())
            setSlideMode(3)
            setIndicatorStyle(0)
        }
    }

    private fun setBannerPosition(size: Int) {
        val mediumPosition = size
        // The start item is derived from 1000 and the banner count rather than 0; the page
        // callback's modulo maps it back to a real index.
        val roundedValue = RoundingUtils.roundToNearestMultiple(1000, mediumPosition)
        binding.circleIndicator.apply {
            // The indicator is sized to the real banner count, not the pager's item count.
            setPageSize(mediumPosition)
            notifyDataChanged()
        }
        // The callback is registered after the non-smooth jump, so the jump itself is not
        // forwarded to the indicator.
        binding.bannerPager.setCurrentItem(roundedValue, false).also {
            binding.bannerPager.registerOnPageChangeCallback(bannerPageCallback)
        }
    }

    private fun startBannerAutoScroll() {
        binding.pagerContainer.setupInfiniteScroll(binding.bannerPager, 3000)
    }

    private fun observeViewModel() {
        with(homeViewModel) {
            observeLiveData(getTales()) { result ->
                result
                    .onLoading {
                        setLoading(true)
                        // The scroll state is saved before the list is cleared; on success it is
                        // restored only in the submitList commit callback, once the new rows are
                        // in the adapter.
                        scrollStateViewModel.saveScrollState(
                            0,
                            0,
                            binding.recyclerView,
                        )
                        itemsAdapter.submitList(null)
                    }
                    .onSuccess { list ->
                        setLoading(false)
                        itemsAdapter.submitList(list) {
                            scrollStateViewModel.restoreScrollState(
                                0,
                                0,
                                binding.recyclerView,
                            )
                        }
                    }
                    .onError { throwable ->
                        setLoading(false)
                        showMessage(throwable.resolve(requireContext()), true, isError = true)
                    }
            }
            observeLiveData(getBanners()) { result ->
                result
                    .onLoading {
                        binding.pagerProgressBar.show()
                    }
                    .onSuccess { banners ->
                        binding.pagerProgressBar.hide()
                        // An empty banner list only hides the pager, leaving the adapter and the
                        // pager position untouched.
                        if (banners.isNotEmpty()) {
                            // The start position is set inside the commit callback, so the pager
                            // already holds the items when setCurrentItem runs.
                            bannerAdapter.submitList(banners) {
                                setBannerPosition(banners.size)
                            }
                            binding.bannerPager.isVisible = true
                        } else {
                            binding.bannerPager.isVisible = false
                        }
                    }
                    .onError { throwable ->
                        binding.pagerProgressBar.hide()
                        showMessage(throwable.resolve(requireContext()), true, isError = true)
                    }
            }
            observeLiveData(getPurchaseState()) {
                // The premium flag goes both to the binding's own setLoading extension and to the
                // view model.
                binding.setLoading(it.isPremium())
                homeViewModel.setPremium(it.isPremium())
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        with(binding) {
            if (isLoading) {
                recyclerProgressBar.show()
            } else {
                recyclerProgressBar.hide()
            }
            // Pull-to-refresh is disabled while loading, and its spinner is cleared in both states
            // because recyclerProgressBar shows progress instead.
            swipeToRefresh.isEnabled = !isLoading
            swipeToRefresh.isRefreshing = false
        }
    }

    private fun onBannerItemClick(homeBanner: HomeBannerUiModel) {
        // Any other redirect type is ignored.
        when (homeBanner.type) {
            RedirectType.PREMIUM_REDIRECT -> {
                tabContainer?.selectTab(R.id.premiumTabFragment)
            }
            RedirectType.STORY_REDIRECT -> openStory(homeBanner.data, homeBanner.isPremium)
            RedirectType.LINK_REDIRECT -> openLink(homeBanner.data)
            else -> Unit
        }
    }

    private fun openStory(id: String?, isPremium: Boolean) {
        // A null or non-numeric id opens nothing.
        id?.toLongOrNull()?.let { storyId ->
            tabContainer?.openStoryDetails(storyId, isPremium)
        }
    }

    private fun openLink(link: String?) {
        link?.let {
            // runCatching swallows launch failures, such as ActivityNotFoundException when no app
            // can handle the URI.
            runCatching {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
    }

    private fun onCategoryClick(item: HomeItemUiModel) {
        navigateFromParent(
            TabContainerFragmentDirections.toCategoryTaleListFragment(item.title, item.id),
        )
    }

    private fun onStoryItemClick(item: HomeItemInnerUiModel) {
        tabContainer?.openStoryDetails(item.id, item.isPremium)
    }

    private fun onBannerPageSelected(realPosition: Int) {
        // Page callbacks can fire when the binding is unavailable, so the indicator is updated
        // only while it exists.
        if (isBindingAvailable()) {
            binding.circleIndicator.onPageSelected(realPosition)
        }
    }

    private fun onBannerPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        if (isBindingAvailable()) {
            binding.circleIndicator.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels,
            )
        }
    }

}
