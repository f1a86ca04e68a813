/*
 * Shows a premium story's details. It loads the story through the view model, binds it and reloads
 * the content, and shows a loading overlay during each load or save. setupUi wires the click
 * listeners first, then the observers for navigation-bar spacing, view-model state and the
 * floating music button. If purchases report no premium while the navigation arguments mark the
 * story premium, it waits until this destination is current and then moves to the free details
 * screen. The injected PlayerManager's state drives the music button's visibility and which story
 * that button opens.
 */
package com.melmetro.logi.android.ui.story_details

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AbstractStoryDetailBinding
import app.ext.navigateWithDirections
import app.ext.observeLiveData
import app.ext.popBackStack
import app.ext.setOnClick
import app.ext.setSize
import app.ext.suspendObserveLiveData
import app.ext.waitForDestination
import app.loading.FragmentLoadingHelper
import app.player.PlayerManager
import javax.inject.Inject

@AndroidEntryPoint
class StoryDetailsPremiumFragment: StoryDetailsPremiumBaseFragment<AbstractStoryDetailBinding>(R.layout.fragment_story_details_premium) {

    private val viewModel by viewModels<StoryDetailsViewModel>()

    private val navArgs: StoryDetailsPremiumFragmentArgs by navArgs()

    @Inject
    lateinit var loadingHelper: FragmentLoadingHelper

    @Inject
    lateinit var playerManager: PlayerManager

    override suspend fun setupUi() {
        setupListeners()
        observeNavigationSpace()
        observeViewModel()
        observeFloatingButton()
    }

    override fun getScreenName(): String {
        return "actual_story_detail_screen"
    }

    override fun isContentEmpty(): Boolean {
        // Content counts as empty until the view model holds a current item.
        return viewModel.currentItem == null
    }

    /**
     * Before an item loads, the title falls back to an empty string and the premium flag to false.
     */
    override fun buildArguments(): Array<Pair<String, Any>> {
        return arrayOf(
            "storyId" to viewModel.getStoryId(),
            "title" to (viewModel.currentItem?.title ?: ""),
            "isStoryPremium" to (viewModel.currentItem?.isPremium == true),
        )
    }

    private fun observeViewModel() {
        suspendObserveLiveData(viewModel.item) {
            it.onLoading {
                loadingHelper.show()
            }.onSuccessSuspend { item ->
                loadingHelper.hideAndWait()
                // Binding happens only after hideAndWait returns, so the story appears once the
                // overlay is fully gone.
                binding.setStory(item)
                reloadContent()
            }.onErrorSuspend {
                loadingHelper.hideAndWait()
                showMessage(it.resolve(requireContext()), isError = true)
                // A failed load shows the error and then leaves the screen, since there is no
                // story to display.
                popBackStack()
            }
        }
        suspendObserveLiveData(viewModel.getPurchases()) {
            // Comparing with false means a null premium result does not trigger the redirect.
            if (it.isPremium() == false && navArgs.isStoryPremium) {
                // Navigate to the premium screen only once this fragment is the current destination
                findNavController().waitForDestination(R.id.storyDetailsPremiumFragment, 2000)
                navigateWithDirections(
                    StoryDetailsPremiumFragmentDirections.actionToStoryDetailsFreeFragment(navArgs.storyId),
                    false,
                )
            }
        }

        suspendObserveLiveData(viewModel.saveState) {
            it.onLoading {
                loadingHelper.show()
            }.onSuccessSuspend {
                loadingHelper.hideAndWait()
                showMessage(it.resolve(requireContext()), false)
            }.onErrorSuspend {
                loadingHelper.hideAndWait()
                showMessage(it.resolve(requireContext()), false, isError = true)
            }
        }
    }

    private fun setupListeners() {
        binding.backButton.setOnClick {
            popBackStack()
        }

        binding.listenButton.setOnClick {
            // Opens the player for the story shown on this screen.
            navigateWithDirections(StoryDetailsPremiumFragmentDirections.actionToPlayerFragment(viewModel.getStoryId()))
        }

        binding.saveButton.setOnClick {
            viewModel.toggleItemSave()
        }

        binding.musicButton.setOnClick {
            // Unlike the listen button, this opens whichever story the player manager currently
            // reports.
            navigateWithDirections(
                StoryDetailsPremiumFragmentDirections.actionToPlayerFragment(playerManager.getStoryId()),
            )
        }
    }

    private fun observeNavigationSpace() {
        with(binding) {
            observeLiveData(navBarHeightLiveData()) {
                // The spacer takes each emitted navigation-bar height.
                spaceNavigation.setSize(height = it)
            }
        }
    }

    private fun observeFloatingButton() {
        observeLiveData(playerManager.getChangeLiveData()) { data ->
            binding.musicButton.visibility = if (data.state.floatingButtonVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
