/*
 * Hosts the bottom-tab screen. It finds the child NavHostFragment, wires the bottom bar to its
 * controller, and keeps its own list of destination ids that mirrors the nav back stack so tab
 * taps can reorder that stack. setupUi runs the setup steps in order. Purchase state shows or
 * hides the premium tab, and player state shows or hides the floating music button. The selected
 * tab is also stored in the view model so the bar can restore it when the view is rebuilt.
 */
package com.melmetro.logi.android.ui.tabs

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.pelrevia.utils.ext.launchOnViewLifecycle
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.common.BottomView
import app.binding.BottomNavBinding
import app.ext.navigateWithDirections
import app.ext.observeLiveData
import app.ext.popToRoot
import app.ext.setOnClick
import app.ext.setSize
import app.player.PlayerManager
import app.purchases.AFTPurchases
import activity.SubscriptionState
import javax.inject.Inject

class TabContainerFragment : TabContainerBaseFragment<BottomNavBinding>(R.layout.fragment_tab_container) {
    @Inject
    lateinit var aftPurchases: AFTPurchases

    @Inject
    lateinit var playerManager: PlayerManager

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires; the result is ignored.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onPermissionResult)

    private lateinit var navController: NavController

    private fun onPermissionResult(granted: Boolean) {
        // nothing
    }

    /**
     * The runtime notification permission only exists from TIRAMISU on, so older versions skip the
     * request entirely.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                return // nothing to do, already granted
            }
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * True while onTabItemSelected rewrites the nav stack itself, so onDestinationChanged ignores
     * the events those pops and navigations fire and backStackIds is not changed twice.
     */
    private val isFixingBackStack: Boolean get() = _isFixingBackStack
    private var _isFixingBackStack = false
    /**
     * Last destination id set by the listener or by a tap; tapping that same id again returns
     * early.
     */
    private var selectedTabId = 0

    override val destinationId: Int get() = R.id.tabContainerFragment

    /**
     * Returns 0 when there is no view instead of reading binding.
     */
    fun getBottomBarHeight() = if (view != null) binding.bottomNavigation.height else 0

    private val viewModel: TabContainerViewModel by viewModels()

    fun openStoryDetails(storyId: Long, clickable: Boolean) {
        // Premium stories open the locked screen for non-subscribers. Everything else opens the
        // full screen with the flag.
        if (!aftPurchases.isSubscribed() && clickable) {
            navigateWithDirections(TabContainerFragmentDirections.toStoryDetailsFreeFragment(storyId))
        } else {
            navigateWithDirections(TabContainerFragmentDirections.toStoryDetailsPremiumFragment(storyId, clickable))
        }
    }

    private fun onPremiumStateChanged(subscriptionState: SubscriptionState) {
        val isSubscribed = subscriptionState.isActivePurchase()

        val passionTabs = binding.bottomNavigation.menu.findItem(R.id.premiumTabFragment)

        // If the user becomes subscribed while on the premium tab, that tab is popped before it is
        // hidden, so the user is not left on a tab the bar no longer shows.
        if (isSubscribed) {
            if (navController.currentDestination?.id == R.id.premiumTabFragment) {
                navController.popBackStack()
            }

            passionTabs?.isVisible = false
        } else {
            passionTabs?.isVisible = true
        }

        // Replays the current destination to the bottom view so its state follows the changed
        // menu.
        navController.currentDestination?.let { binding.bottomNavigation.onDestinationChanged(navController, it, null) }
    }

    private fun setupNavigation() {
        // The child nav host outlives this fragment's view, so its listener is added only once.
        if (!isDestinationListenerAdded) {
            isDestinationListenerAdded = true
            navController.addOnDestinationChangedListener { controller, destination, arguments ->
                onDestinationChanged(controller, destination, arguments)
            }
        }

        // A non-zero id means a tab was chosen earlier; the restore is posted so it runs after the
        // current setup pass.
        if (viewModel.selectedTab != 0) {
            binding.bottomNavigation.post { restoreBottomSelection(binding.bottomNavigation) }
        }

        binding.bottomNavigation.setOnItemSelectedListener { onTabItemSelected(it) }
    }

    /**
     * Mirrors the nav back stack by destination id, one entry per push, and is kept in step by
     * onDestinationChanged.
     */
    private val backStackIds = ArrayList<Int>()
    private var isDestinationListenerAdded = false

    private fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (isFixingBackStack) return
        // A stack that grew past the recorded count is treated as a push and the destination is
        // appended; otherwise it is a pop and the last id is dropped. E.g. a stack of 3 with 2 ids
        // recorded appends the id, while a stack of 2 with 3 recorded removes one.
        if (controller.currentBackStack.value.size > backStackIds.size) {
            backStackIds.add(destination.id)
        } else {
            backStackIds.removeLast()
        }
        selectedTabId = destination.id
        viewModel.selectedTab = destination.id
    }

    private fun restoreBottomSelection(bottomView: BottomView) {
        // The posted call may run after the fragment is detached, in which case it does nothing.
        if (!isAdded) return
        val id = viewModel.selectedTab
        bottomView.refreshIconSize(id)
    }

    private fun onTabItemSelected(item: MenuItem): Boolean {
        if (item.itemId == selectedTabId) return true
        selectedTabId = item.itemId
        viewModel.selectedTab = item.itemId

        // Snapshot taken before the stack is rewritten, since backStackIds is edited below while
        // the listener is muted.
        val ids = ArrayList(backStackIds)

        when (item.itemId) {
            // Home pops everything back to the root and clears the mirror; the listener stays
            // muted so the pops don't trigger removeLast calls.
            R.id.homeTabFragment -> {
                _isFixingBackStack = true
                navController.popToRoot()
                backStackIds.clear()
                _isFixingBackStack = false
            }
            else -> {
                // If the tapped tab is already in the stack, it and everything above it are
                // popped, the tabs that were above it are reopened, and then the tapped tab is
                // opened on top. E.g. ids [A, B, C] with B tapped (index 1): B and C are popped, C
                // is reopened, B is removed from the mirror giving [A, C], then the final
                // navigation appends B, giving [A, C, B].
                val index = ids.lastIndexOf(item.itemId)
                if (index >= 0) {
                    _isFixingBackStack = true
                    navController.popBackStack(item.itemId, true)
                    if (index + 1 < ids.size) {
                        for (id in ids.subList(index + 1, ids.size)) {
                            binding.bottomNavigation.menu.findItem(id)?.let{
                                NavigationUI.onNavDestinationSelected(it, navController)
                            }
                        }
                        kotlin.runCatching { backStackIds.removeAt(index) }
                    }
                    _isFixingBackStack = false
                }
                NavigationUI.onNavDestinationSelected(item, navController)
            }
        }

        return true
    }

    private fun setupClickListeners() {
        binding.floatingMusicButton.setOnClick {
            // Opens the player for the story the player manager currently holds.
            navigateWithDirections(TabContainerFragmentDirections.toPlayerFragment(playerManager.getStoryId()))
        }
    }

    override suspend fun setupUi() {
        // setupNavHost must come first because it assigns the lateinit navController that the next
        // steps read.
        setupNavHost()
        observeNavBarHeight()
        setupNavigation()
        setupClickListeners()

        requestNotificationPermission()

        observePremiumState()
        loadTabs()
        observeFloatingMusicButton()
    }

    private fun loadTabs() {
        viewModel.fetchNarrators()
    }

    private fun setupNavHost() {
        val navHostFragment = childFragmentManager.findFragmentById(binding.containerView.id) as? NavHostFragment
        this.navController = navHostFragment?.navController!!
        binding.bottomNavigation.setup(navController)
    }

    private fun observePremiumState() {
        aftPurchases.observePurchaseState(viewLifecycleOwner) {
            onPremiumStateChanged(it)
        }
    }

    private fun observeFloatingMusicButton() {
        observeLiveData(playerManager.getChangeLiveData()) {
            binding.floatingMusicButton.visibility = if (it.state.floatingButtonVisible) View.VISIBLE else View.GONE
        }
    }

    private fun observeNavBarHeight() {
        navBarHeightLiveData().observe(viewLifecycleOwner) {
            binding.navBarView.setSize( height = it)
        }
    }

    /**
     * Adds the nav bar height last held by navBarHeightLiveData (0 if it has none yet) to the
     * bottom bar height.
     */
    fun getNavBarTotalHeight() = (navBarHeightLiveData().value ?: 0) + getBottomBarHeight()

    fun selectTab(itemId: Int) {
        launchOnViewLifecycle {
            binding.bottomNavigation.selectedItemId = itemId
        }
    }
}
