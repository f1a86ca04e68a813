/*
 * Shows the details screen for a free story. setupUi wires the click listeners, the navigation-bar
 * spacer, the view-model observers and the floating player button. A loaded item fills the binding
 * and reloads the content. A loading error shows a message and leaves the screen. A premium
 * purchase redirects to the premium details screen. Save toggles report their outcome through
 * messages, and the shared loading helper is shown during each load and hidden before results are
 * applied.
 */
package com.melmetro.logi.android.ui.story_details

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ImageDetailBinding
import com.melmetro.logi.android.R
import app.ext.navigateWithDirections
import app.ext.observeLiveData
import app.ext.popBackStack
import app.ext.setOnClick
import app.ext.setSize
import app.ext.suspendObserveLiveData
import app.ext.waitForDestination
import javax.inject.Inject
import app.loading.FragmentLoadingHelper
import app.player.PlayerManager

class StoryDetailsFreeFragment : StoryDetailsFreeBaseFragment<ImageDetailBinding>(R.layout.fragment_story_details_free) {

    private val viewModel by viewModels<StoryDetailsViewModel>()
    private val args by navArgs<StoryDetailsFreeFragmentArgs>()

    /**
     * Content counts as empty until the view model has a current item, that is, before a
     * successful load.
     */
    override fun isContentEmpty(): Boolean = viewModel.currentItem == null

    override fun getScreenName(): String {
        return "premium_story_detail_screen"
    }

    @Inject
    lateinit var loadingHelper: FragmentLoadingHelper
    @Inject
    lateinit var playerManager: PlayerManager

    /**
     * Before an item is loaded, title falls back to an empty string and isStoryPremium to false.
     */
    override fun buildArguments(): Array<Pair<String, Any>> = arrayOf(
        "storyId" to viewModel.getStoryId(),
        "title" to (viewModel.currentItem?.title ?: ""),
        "isStoryPremium" to (viewModel.currentItem?.isPremium == true)
    )

    private fun observeViewModel() {
        suspendObserveLiveData(viewModel.item) { result ->
            result.onLoading {
                loadingHelper.show()
            }.onSuccessSuspend { storyPlaybackItem ->
                loadingHelper.hideAndWait()
                // The loader is hidden and awaited before binding, so the item is applied only
                // after the indicator is gone.
                binding.setItem(storyPlaybackItem)
                reloadContent()
            }.onErrorSuspend { message ->
                loadingHelper.hideAndWait()
                showMessage(message.resolve(requireContext()), isError = true)
                // After a load error the screen pops itself, since it has no item to show.
                popBackStack()
            }
        }
        // Once the user is premium, switch to the premium details screen.
        suspendObserveLiveData(viewModel.getPurchases()) { subscription ->
            if (subscription.isPremium()) {
                // Waits, bounded by 2000, for this fragment's destination to be current, so the
                // premium action is issued from the destination that defines it.
                findNavController().waitForDestination(R.id.storyDetailsFreeFragment, 2000)
                navigateWithDirections(
                    StoryDetailsFreeFragmentDirections.actionToStoryDetailsPremiumFragment(
                        args.storyId,
                        true
                    ),
                    false
                )
            }
        }

        suspendObserveLiveData(viewModel.saveState) { result ->
            result.onLoading {
                    loadingHelper.show()
                }
                .onSuccessSuspend { message ->
                    loadingHelper.hideAndWait()
                    showMessage(message.resolve(requireContext()), false)
                }
                .onErrorSuspend { message ->
                    loadingHelper.hideAndWait()
                    // Errors pass the same false flag as successes and only add isError.
                    showMessage(message.resolve(requireContext()), false, isError = true)
                }
        }
    }

    private fun setupListeners() {

        binding.ivBackButton.setOnClick {
            popBackStack()
        }
        binding.btnPremium.setOnClick {
            navigateWithDirections(StoryDetailsFreeFragmentDirections.actionToPremiumFragment2())
        }
        binding.ivSaveButton.setOnClick {
            // The save result comes back through saveState, which is observed in observeViewModel.
            viewModel.toggleItemSave()
        }
        binding.floatingMusicButton.setOnClick {
            // Opens the player for the story the player manager currently holds, which need not be
            // this screen's story.
            navigateWithDirections(
                StoryDetailsFreeFragmentDirections.actionToPlayerFragment(playerManager.getStoryId())
            )
        }
    }

    private fun observeSpaceNavigation() {
        // Sets the spacer's height to each emitted navigation bar height.
        observeLiveData(navBarHeightLiveData()) { spaceHeight ->
            binding.spaceNavigation.setSize(
                height = spaceHeight
            )
        }
    }

    override suspend fun setupUi() {
        setupListeners()
        observeSpaceNavigation()
        observeViewModel()
        observeFloatingButton()
    }

    private fun observeFloatingButton() {
        observeLiveData(playerManager.getChangeLiveData()) {
            it.let {
                // Visibility follows the player state's floatingButtonVisible flag on every
                // change.
                binding.floatingMusicButton.isVisible = it.state.floatingButtonVisible
            }
        }
    }
}
