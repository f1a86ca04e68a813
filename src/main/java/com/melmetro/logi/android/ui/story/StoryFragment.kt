/*
 * Shows one story loaded by StoryViewModel and lets the user go back. setupUi sizes the nav bar
 * view from the inset LiveData, wires the back button and observes the story result. Loading shows
 * the loader. Success binds the model and reloads content. Error shows the message and leaves the
 * screen. The story id, title and empty check are supplied to StoryBaseFragment from the view
 * model's state.
 */
package com.melmetro.logi.android.ui.story

import androidx.fragment.app.viewModels
import app.binding.ScrollFormBinding
import com.melmetro.logi.android.R
import dagger.hilt.android.AndroidEntryPoint
import app.ext.observeLiveData
import app.ext.popBackStack
import app.ext.setOnClick
import app.ext.setSize
import app.ext.suspendObserveLiveData
import javax.inject.Inject
import app.loading.FragmentLoadingHelper

@AndroidEntryPoint
class StoryFragment : StoryBaseFragment<ScrollFormBinding>(R.layout.fragment_story_screen) {

    /**
     * Scoped to this fragment, so the fetched story and selectedStory survive configuration
     * changes without another request.
     */
    private val viewModel by viewModels<StoryViewModel>()
    
    @Inject
    lateinit var loadingHelper: FragmentLoadingHelper

    override fun getScreenName(): String =
        "story_text_screen"

    override suspend fun setupUi() {
        setupNavBarInsets()
        setupClickListeners()
        observeViewModel()
    }

    private fun setupNavBarInsets() = with (binding) {
        observeLiveData(navBarHeightLiveData()) { insets ->
            navBarView.setSize(height = insets)
        }
    }

    private fun setupClickListeners() = with (binding) {
        backButton.setOnClick {  popBackStack() }
    }

    /**
     * onLoading shows the loader, and the success and error paths hide it with hideAndWait before
     * touching the UI, so a hide is always awaited first.
     */
    private fun observeViewModel() {
        suspendObserveLiveData(viewModel.story) { data ->
            data.onLoading {
                loadingHelper.show()
            }.onSuccessSuspend {
                loadingHelper.hideAndWait()
                binding.setItem(it)
                reloadContent()
            }.onErrorSuspend {
                loadingHelper.hideAndWait()
                showMessage(it.resolve(requireContext()), isError = true)
                // With no story to display, the screen closes right after showing the error.
                popBackStack()
            }
        }
    }

    override fun buildArguments(): Array<Pair<String, Any>> = arrayOf(
        "storyId" to viewModel.storyId,
        "title" to (viewModel.selectedStory?.title ?: "")
    )

    /**
     * This stays true until the fetch succeeds, because selectedStory is only set in the success
     * callback.
     */
    override fun isContentEmpty(): Boolean =
        (viewModel.selectedStory == null)

}
