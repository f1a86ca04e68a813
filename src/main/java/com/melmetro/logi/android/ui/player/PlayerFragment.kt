/*
 * Runs the audio player screen for one story. It observes the view model's story state, and on
 * success binds the story and hands its audio to the injected player manager with autoplay on.
 * setupUi wires clicks, the slider, story observation and player observation, in that order. The
 * player manager's progress and change streams then drive the slider, the time labels and the
 * play/pause button. The `seeking` flag is shared by the slider touch listener, its label
 * formatter and the change observer, so playback updates do not move the thumb while the user
 * drags it.
 */
package com.melmetro.logi.android.ui.player

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.slider.Slider
import com.melmetro.logi.android.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SliderProgressBinding
import app.ext.navigateWithDirections
import app.ext.observeLiveData
import app.ext.popBackStack
import app.ext.setOnClick
import app.ext.suspendObserveLiveData
import app.loading.FragmentLoadingHelper
import app.player.PlayerManager
import app.player.PlayerState
import app.premium.ProgressMath
import javax.inject.Inject

@AndroidEntryPoint
class PlayerFragment :
    PlayerBaseFragment<SliderProgressBinding>(R.layout.fragment_player) {

    @Inject
    lateinit var playerManager: PlayerManager

    @Inject
    lateinit var loadingHelper: FragmentLoadingHelper

    /**
     * True from the start to the end of a slider touch. While it is true, change updates leave the
     * thumb alone and the label shows the dragged position.
     */
    private var seeking = false
    private val viewModel: PlayerViewModel by viewModels()

    /**
     * Before the story loads, the title falls back to an empty string and the premium flag to
     * false.
     */
    override fun buildArguments(): Array<Pair<String, Any>> =
        arrayOf(
            "storyId" to viewModel.storyId,
            "title" to viewModel.story?.title.orEmpty(),
            "isStoryPremium" to (viewModel.story?.isPremium == true)
        )

    override fun getScreenName(): String =
        "player_screen"

    override fun isContentEmpty(): Boolean = viewModel.story == null

    override suspend fun setupUi() {
        setupClickListeners()
        setupSlider()
        observeViewModel()
        observePlayerState()
    }

    private fun observePlayerState() {
        // Each snapshot resets the slider range and moves the thumb back to valueFrom, so a new
        // duration restarts the visual position.
        observeLiveData(playerManager.getProgressLiveData()) { snapshot ->
            binding.tvTotalTime.text = snapshot.text
            binding.slider.valueFrom = snapshot.valueFrom
            binding.slider.valueTo = snapshot.valueTo
            binding.slider.value = snapshot.valueFrom
            binding.progressIndicator.isVisible = false
        }

        // Captured by the observer lambda, it records that the PLAYING look is already applied, so
        // repeated PLAYING updates skip rebinding. Any other state clears it, so the next PLAYING
        // applies the look again.
        var playingShown = false
        suspendObserveLiveData(playerManager.getChangeLiveData()) { update ->
            if (!seeking) {
                binding.slider.value = update.value
            }
            val textView = binding.tvProgressText
            // The text is written in a posted runnable, and isAdded is checked inside it because
            // the runnable can run after the fragment is detached.
            textView.post {
                if (isAdded) {
                    textView.text = update.text
                    // Message text is built but not written anywhere
                    "observePlayerState: Current state called. Text: ${update.text}"
                }
            }
            when (update.state) {
                PlayerState.PLAYING -> {
                    if (!playingShown) {
                        playingShown = true
                        binding.ivPlayPause.setImageResource(R.drawable.img_player_pause_icon)
                        binding.tvPlayText.setText(R.string.text_stop)
                        binding.progressIndicator.isVisible = false
                    }
                }

                // LOADING keeps the pause icon but shows the loading text and the progress
                // indicator.
                PlayerState.LOADING -> {
                    playingShown = false
                    binding.ivPlayPause.setImageResource(R.drawable.img_player_pause_icon)
                    binding.tvPlayText.setText(R.string.text_loading)
                    binding.progressIndicator.isVisible = true
                }

                else -> {
                    // Covers every state other than PLAYING and LOADING: play icon, play text, no
                    // indicator.
                    playingShown = false
                    binding.ivPlayPause.setImageResource(R.drawable.img_player_play_icon)
                    binding.tvPlayText.setText(R.string.text_play)
                    binding.progressIndicator.isVisible = false
                }
            }
        }
    }

    private fun observeViewModel() {
        // On success the loader is hidden first and awaited before binding. The media is then set
        // with autoPlay, so playback starts without a tap. On error the screen logs, shows the
        // message and closes itself.
        suspendObserveLiveData(viewModel.storyState) { result ->
            result.onLoading {
                loadingHelper.show()
            }.onSuccessSuspend { tale ->
                loadingHelper.hideAndWait()
                binding.setModel(tale)
                playerManager.setMedia(
                    id = tale.id,
                    url = tale.audioUrl,
                    title = tale.title,
                    duration = tale.durationMillis,
                    autoPlay = true
                )
                reloadContent()
            }.onErrorSuspend { uiMessage ->
                loadingHelper.hideAndWait()
                // On a load error the story may be null, so the title and premium values fall back
                // to an empty string and false.
                analytics.logEvent(
                    "player_load_error",
                    "storyId" to viewModel.storyId,
                    "title" to viewModel.story?.title.orEmpty(),
                    "isStoryPremium" to (viewModel.story?.isPremium == true)
                )
                showMessage(uiMessage.resolve(requireContext()), isError = true)
                popBackStack()
            }
        }
    }

    private fun setupClickListeners() {
        binding.ivBackButton.setOnClick { popBackStack() }
        binding.ivPlayPause.setOnClick {
            // The event name is chosen from isPlaying before toggle runs, so a tap during playback
            // logs a pause.
            analytics.logEvent(
                if (playerManager.isPlaying()) {
                    "player_pause_click"
                } else {
                    "player_resume_click"
                },
                "storyId" to viewModel.storyId,
                "title" to viewModel.story?.title.orEmpty(),
                "isStoryPremium" to (viewModel.story?.isPremium == true)
            )
            playerManager.toggle()
        }
        binding.ivForward.setOnClick {
            analytics.logEvent(
                "player_seek_next_click",
                "storyId" to viewModel.storyId,
                "title" to viewModel.story?.title.orEmpty(),
                "isStoryPremium" to (viewModel.story?.isPremium == true)
            )
            // Jumps 10000 ms, that is ten seconds, ahead.
            playerManager.seekForward(10000L)
        }
        binding.ivRewind.setOnClick {
            analytics.logEvent(
                "player_seek_previous_click",
                "storyId" to viewModel.storyId,
                "title" to viewModel.story?.title.orEmpty(),
                "isStoryPremium" to (viewModel.story?.isPremium == true)
            )
            // Jumps 10000 ms back.
            playerManager.seekBackward(10000L)
        }
        binding.tvReadStory.setOnClick {
            navigateWithDirections(
                PlayerFragmentDirections.actionPlayerFragmentToStoryFragment(viewModel.storyId)
            )
        }
    }

    private fun setupSlider() {
        // While dragging, the label shows the formatted thumb value. Otherwise it shows the latest
        // change text, or an empty string if no change has arrived yet.
        binding.slider.setLabelFormatter { value ->
            if (seeking) playerManager.formatProgress(value)
            else playerManager.getChangeLiveData().value?.text.orEmpty()
        }
        binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                seeking = true
            }

            override fun onStopTrackingTouch(slider: Slider) {
                // Cleared first, so the next change update may move the thumb again.
                seeking = false
                analytics.logEvent(
                    "player_slider_seek_action",
                    "storyId" to viewModel.storyId,
                    "title" to viewModel.story?.title.orEmpty(),
                    "isStoryPremium" to (viewModel.story?.isPremium == true),
                    "seekValue" to viewModel.formatProgressTime(ProgressMath.sliderFraction(slider.value))
                )
                // The raw slider value is passed on. The analytics value above is the same
                // position formatted through ProgressMath.sliderFraction and the view model.
                playerManager.seekToProgress(slider.value)
            }
        })
    }

    private companion object
}
