/*
 * Wraps a single lazily built ExoPlayer for one story at a time and publishes its progress to the
 * UI through two LiveData streams: a per-media snapshot and per-tick updates. setMedia resets
 * everything and calls prepare; the player's READY callback then publishes the snapshot and, if
 * play was requested, starts playback. Once started, a coroutine loop on ioScope calls
 * performDispatch, which reads the position on the main context and pushes an update. Player
 * callbacks, a process lifecycle observer and the public controls (toggle, seek, pause) all change
 * the shared flags isBusy, isSeeking, isPlaying and playWhenReady, which steer the next step.
 */
package app.player

import analytics.AFTAnalytics
import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import ext.suspendCoroutineCancellable
import app.ext.asLiveData
import app.ext.booleanOrDefault
import app.ext.clamp
import app.ext.clearValue
import app.ext.isPausingEvent
import app.ext.isStateReady
import app.ext.longOrDefault
import app.ext.setValueIfChanged
import app.ext.toSeconds
import app.premium.AppCoroutineScopes
import app.premium.DurationFormatter
import app.premium.ProgressMath
import app.premium.resettableLazy
import app.progress.PlayerSnapshot
import app.progress.ProgressUpdate
import app.purchases.AFTPurchases
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.EventLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

/**
 * Purchases decide whether backgrounding pauses playback and are logged; analytics receives every
 * state change through logStateChange.
 */
class PlayerManager(
  private val context: Context,
  private val aftPurchases: AFTPurchases,
  private val analytics: AFTAnalytics,
) {

  /**
   * Holds the static values for the current media: start label "00:00", the formatted total, the
   * slider range 0F..500F and the state; written by sendInitialValues and cleared by
   * resetLiveData.
   */
  internal val progressData = MutableLiveData<PlayerSnapshot>()
  /**
   * Receives one ProgressUpdate per performDispatch call; the outside only gets a read-only view
   * through getChangeLiveData.
   */
  private val changeData = MutableLiveData<ProgressUpdate>()

  /**
   * createPlayer is the factory; releasePlayer calls reset on this delegate right after releasing
   * the player.
   */
  private val playerDelegate = resettableLazy { createPlayer() }
  internal val exoPlayer: ExoPlayer by playerDelegate

  private var dispatcherJob: Job? = null
  /**
   * Read and written through getPlayerState and setState on the main context, so coroutines on
   * ioScope see the value set on main.
   */
  internal var playerState = PlayerState.IDLE
  /**
   * Stays ON_ANY until the first process lifecycle event arrives; it is used only for the
   * isAppBackground analytics field.
   */
  private var lifecycleEvent = Lifecycle.Event.ON_ANY
  private var storyId = -1L
  private var url = ""
  private var title = ""
  /**
   * Zero until sendInitialValues reads it from the player, and it can hold C.TIME_UNSET; it is
   * written on ioScope and read on main in seekTo, hence volatile.
   */
  @Volatile
  private var duration = 0L
  /**
   * The duration passed to setMedia, shown only when the player reports C.TIME_UNSET.
   */
  private var fallbackDuration = 0L
  /**
   * Last position read by performDispatch; seekForward, seekBackward and hasStarted rely on it
   * instead of querying the player.
   */
  @Volatile
  private var position = 0L
  private var progress = 0F
  /**
   * The manager's wish to play; on READY it chooses between reload (publish and start) and only
   * publishing the snapshot.
   */
  private var playWhenReady = false
  /**
   * Set by onPlayerError and passed as autoPlay by prepareAndWait, so the re-prepared player
   * starts on its own; cleared once a preparation reports ready.
   */
  private var playAfterError = false
  /**
   * True from a preparation's start until the player reaches READY, IDLE or ENDED or reports an
   * error; while set, setMedia ignores new media and prepare only waits.
   */
  private var isBusy = false
  internal var isSeeking = false
  private var isPlaying = false

  private val playerListener = object : Player.Listener {

    // Each isPlaying change cancels the job of the previous one, so only the latest change sets
    // the state and dispatches.
    private var isPlayingJob: Job? = null
    private var isPlaying = false

    override fun onIsLoadingChanged(isLoading: Boolean) {
      Log.d(CALLBACK_TAG, "onIsLoadingChanged: isLoading: $isLoading")
    }

    // Clearing isSeeking and isBusy keeps the next prepare from being skipped or made to wait;
    // playAfterError and playWhenReady make that preparation autoplay and route its READY through
    // reload.
    override fun onPlayerError(error: PlaybackException) {
      Log.e(CALLBACK_TAG, "onPlayerError: Exception on player.", error)
      isSeeking = false
      isBusy = false
      playAfterError = true
      playWhenReady = true
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
      Log.d(CALLBACK_TAG, "onPlaybackStateChanged: playbackState: $playbackState")
      when (playbackState) {
        // IDLE and ENDED both end the busy phase and pause, which also stops the dispatcher.
        Player.STATE_IDLE -> {
          isBusy = false
          stopPlayback()
        }
        Player.STATE_BUFFERING -> AppCoroutineScopes.mainScope.launch {
          updateLoadingState(this@PlayerManager)
        }
        Player.STATE_READY -> {
          isBusy = false
          // After a seek on a loaded player, the player only needs to publish the new position. It
          // must not reload or reset the snapshot.
          if (isSeeking && duration > 0L) {
            AppCoroutineScopes.mainScope.launch {
              performDispatch()
            }
          } else {
            if (playWhenReady) {
              reload()
            } else {
              // markReady sets READY unless the state is already PLAYING.
              sendInitialValues(markReady = true)
            }
          }
          // Cleared on every READY, so a seek only affects the first READY that follows it.
          isSeeking = false
        }
        Player.STATE_ENDED -> {
          isBusy = false
          stopPlayback()
        }
      }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
      // The manager's own flag, so a pause by the player itself (end, loss of audio focus) shows
      // in isPlaying().
      this@PlayerManager.isPlaying = isPlaying
      isPlayingJob?.cancel()
      isPlayingJob = AppCoroutineScopes.mainScope.launch {
        setState(
          if (isPlaying) {
            PlayerState.PLAYING
          } else {
            PlayerState.READY
          }
        )
        // Published at once, so the screen's play button follows a pause (the dispatcher stops).
        performDispatch()
      }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reasonConstant: Int) {
      Log.d(
        CALLBACK_TAG,
        "onPlayWhenReadyChanged: playWhenReady: $playWhenReady, reasonConstant: $reasonConstant"
      )
    }
  }

  /**
   * Remembers the event for analytics, then decides on pausing from the state the event leads to.
   */
  private val lifecycleObserver = LifecycleEventObserver { _, event ->
    lifecycleEvent = event
    onLifecycleStateChanged(event.targetState)
  }

  /**
   * Registers with the process lifecycle at construction, so callbacks follow the whole app going
   * to the background or returning to the foreground.
   */
  init {
    ProcessLifecycleOwner.get().lifecycle
      .addObserver(lifecycleObserver)
  }

  /**
   * Prefers extension renderers where present and lets playback fall back to another decoder if
   * one fails to initialize.
   */
  private fun createRenderersFactory(): RenderersFactory {
    return DefaultRenderersFactory(context.applicationContext)
      .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
      .setEnableDecoderFallback(true)
  }

  private fun createPlayer(): ExoPlayer {
    val renderersFactory = createRenderersFactory()
    val mediaSourceFactory = DefaultMediaSourceFactory(
      createDataSourceFactory(),
      DefaultExtractorsFactory()
    )
    val trackSelector = DefaultTrackSelector(context)

    // Buffer limits of 2,000 ms minimum and maximum keep about two seconds buffered; playback
    // starts, and resumes after a rebuffer, once 1,000 ms are buffered.
    val player = ExoPlayer.Builder(context, renderersFactory)
      .setLoadControl(
        DefaultLoadControl.Builder()
          .setBufferDurationsMs(2_000, 2_000, 1_000, 1_000)
          .build()
      )
      .setTrackSelector(trackSelector)
      .setMediaSourceFactory(mediaSourceFactory)
      .build()
    player.addAnalyticsListener(EventLogger(TAG))
    player.trackSelectionParameters = DefaultTrackSelector.Parameters.getDefaults(context)
    player.addListener(playerListener)
    // A new player never starts on its own; prepare sets playWhenReady from its autoPlay argument.
    player.playWhenReady = false
    return player
  }

  private fun createDataSourceFactory(): DataSource.Factory {
    return DefaultDataSource.Factory(context, createHttpDataSourceFactory())
  }

  // The default HTTP stack with a process-wide cookie handler
  private fun createHttpDataSourceFactory(): HttpDataSource.Factory {
    return run {
      val cookieManager = CookieManager()
      cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
      CookieHandler.setDefault(cookieManager)
      DefaultHttpDataSource.Factory()
    }
  }

  /**
   * Example: ON_STOP leads to CREATED, which is below STARTED, so a non-premium user is paused;
   * premium users keep playing in the background.
   */
  private fun onLifecycleStateChanged(state: Lifecycle.State) {
    val isPremium = aftPurchases.isPremium()
    val isStarted = state.isAtLeast(Lifecycle.State.STARTED)
    if (!isPremium && !isStarted) {
      pausePlayer()
    }
  }

  private fun stopPlayback() {
    pausePlayer()
  }

  private fun reload() {
    sendInitialValues(markReady = true)
    startPlayer()
  }

  /**
   * Cancels any earlier loop first, so at most one loop started here runs; each pass waits the
   * time performDispatch returns.
   */
  private fun startDispatcher() {
    stopDispatcher()
    dispatcherJob = AppCoroutineScopes.ioScope.launch {
      while (isActive) {
        val delayMs = performDispatch()
        if (delayMs >= 0L) {
          delay(delayMs)
        }
      }
    }
  }

  internal fun stopDispatcher() {
    dispatcherJob?.cancel()
  }

  // Publishes the current progress and returns how long to wait until the next update
  internal suspend fun performDispatch(): Long {
    // Assigned to the field so seeks and hasStarted use this reading.
    position = withContext(AppCoroutineScopes.mainContext) {
      exoPlayer.currentPosition
    }
    // Scales the position into 0..500, the same range as the slider maximum in PlayerSnapshot.
    val normalizedProgress = ProgressMath.fraction(position, 0L, duration) * 500F
    // Maps the next whole unit on the 500 scale (normalizedProgress + 1, capped at 500) back into
    // 0..duration as a position.
    val nextMillis = ProgressMath.interpolate(
      ProgressMath.fraction(minOf(1 + normalizedProgress, 500F), 0F, 500F),
      0L,
      duration
    )
    // Waits until the next progress unit or the next whole second, whichever comes first; at
    // position 30_500 the second boundary is 1000 - 500 = 500 ms away.
    val delayTime = minOf(nextMillis - position, 1000L - position % 1000L)
    val timeStamp = SystemClock.elapsedRealtime()
    val update = ProgressUpdate(
      clamp(normalizedProgress, 0F, 500F),
      DurationFormatter.formatDuration(position),
      getPlayerState()
    )
    dispatchChange(update)
    // Subtracts the time spent dispatching, with a 16 ms floor: 500 ms planned and 20 ms spent
    // gives 480; a planned time of 10 ms gives 16.
    return maxOf(16L, delayTime - (SystemClock.elapsedRealtime() - timeStamp))
  }

  private suspend fun dispatchChange(update: ProgressUpdate) {
    // Not mainContext: its own Job would detach the block, and a dispatch still in flight after
    // stopDispatcher would publish an old state (PLAYING after a pause or the end).
    withContext(Dispatchers.Main) {
      changeData.value = update
    }
  }

  internal suspend fun getPlayerState(): PlayerState {
    return withContext(AppCoroutineScopes.mainContext) {
      playerState
    }
  }

  /**
   * Logs every call to analytics, including repeats of the same state.
   */
  internal suspend fun setState(state: PlayerState) {
    withContext(AppCoroutineScopes.mainContext) {
      playerState = state
      logStateChange(state)
    }
  }

  /**
   * onPrepared is answered once, with true on READY and false on IDLE.
   */
  private fun prepare(
    url: String,
    autoPlay: Boolean = false,
    force: Boolean = false,
    onPrepared: ((Boolean) -> Unit)? = null
  ) {
    // Ignores blank URLs, repeat calls while isStateReady holds, and calls during a seek, unless
    // force is set. A waiting caller is still answered, with whether the player is ready.
    if (!force && (url.isBlank() || exoPlayer.isStateReady() || isSeeking)) {
      onPrepared?.invoke(exoPlayer.isStateReady())
      return
    }
    // Another preparation is running: a waiting caller gets a one-shot listener on it, and a call
    // without a callback does nothing.
    if (isBusy) {
      if (onPrepared != null) {
        exoPlayer.addListener(object : Player.Listener {
          override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY || playbackState == Player.STATE_IDLE) {
              exoPlayer.removeListener(this)
              onPrepared(playbackState == Player.STATE_READY)
            }
          }
        })
      }
      return
    }
    isBusy = true
    this.url = url
    playWhenReady = autoPlay
    AppCoroutineScopes.mainScope.launch {
      sendInitialValues(force = true)
      val mediaItem = MediaItem.fromUri(url)
      runCatching {
        exoPlayer.setMediaItem(mediaItem)
        val audioAttributes = AudioAttributes.Builder()
          .setUsage(C.USAGE_MEDIA)
          .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
          .build()
        // The true argument makes the player manage audio focus, which is why it can pause without
        // the manager asking.
        exoPlayer.setAudioAttributes(audioAttributes, true)
        exoPlayer.volume = 1F
        exoPlayer.prepare()
        exoPlayer.playWhenReady = autoPlay
        if (onPrepared != null) {
          exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
              if (playbackState == Player.STATE_READY || playbackState == Player.STATE_IDLE) {
                exoPlayer.removeListener(this)
                onPrepared(playbackState == Player.STATE_READY)
              }
            }
          })
        }
      }.onFailure {
        // Only the busy flag is undone; the snapshot published above stays.
        isBusy = false
      }
    }
  }

  /**
   * Suspends until prepare answers through its callback, using the stored url;
   * booleanOrDefault(false) maps a missing result to false. Blank URLs or an already ready player
   * answer at once.
   */
  private suspend fun prepareAndWait(): Boolean {
    val prepared = suspendCoroutineCancellable<Boolean> { deferred ->
      prepare(url, playAfterError, false) { deferred.complete(it) }
    }.booleanOrDefault(false)
    if (prepared) {
      playAfterError = false
    }
    return prepared
  }

  /**
   * Stop and release each run in their own runCatching, so a failing stop still lets release run,
   * and the delegate is reset in any case.
   */
  private fun releasePlayer() {
    runCatching {
      exoPlayer.stop()
    }
    runCatching {
      exoPlayer.release()
    }
    playerDelegate.reset()
  }

  private suspend fun resetLiveData() {
    withContext(AppCoroutineScopes.mainContext) {
      progressData.clearValue()
      changeData.clearValue()
    }
  }

  /**
   * The IDLE state is queued on mainScope rather than set at once, so it lands after the caller's
   * current main work.
   */
  private fun resetVariables() {
    url = ""
    title = ""
    storyId = -1L
    duration = 0L
    fallbackDuration = 0L
    position = 0L
    progress = 0F
    playWhenReady = false
    playAfterError = false
    isBusy = false
    isSeeking = false
    isPlaying = false
    AppCoroutineScopes.mainScope.launch {
      setState(PlayerState.IDLE)
    }
  }

  /**
   * startPlayer also starts the dispatcher; startDispatcher cancels the earlier loop, so the loops
   * replace each other instead of piling up.
   */
  private fun startPlayback() {
    startPlayer()
    startDispatcher()
  }

  /**
   * currentSeconds comes from the last dispatched position, not from the player.
   */
  internal fun logStateChange(state: PlayerState) {
    analytics.logEvent(
      "player_state_changed",
      "storyId" to storyId,
      "title" to title,
      "playerState" to state.eventName,
      "currentSeconds" to position.toSeconds(),
      "isUserPremium" to aftPurchases.isPremium(),
      "isAppBackground" to lifecycleEvent.isPausingEvent()
    )
  }

  /**
   * A failed or missing duration read becomes 0 through runCatching and longOrDefault. force
   * assigns the snapshot unconditionally; otherwise setValueIfChanged decides.
   */
  private fun sendInitialValues(
    markReady: Boolean = false,
    force: Boolean = false,
  ) {
    AppCoroutineScopes.ioScope.launch {
      duration = runCatching {
        withContext(AppCoroutineScopes.mainContext) {
          exoPlayer.duration
        }
      }.getOrNull().longOrDefault(0L)
      if (markReady) {
        if (getPlayerState() != PlayerState.PLAYING) {
          setState(PlayerState.READY)
        }
      }
      val snapshot = PlayerSnapshot(
        "00:00",
        DurationFormatter.formatDuration(getDurationOrFallback()),
        0F,
        500F,
        getPlayerState()
      )
      withContext(AppCoroutineScopes.mainContext) {
        if (force) {
          progressData.value = snapshot
        } else {
          progressData.setValueIfChanged(snapshot)
        }
      }
    }
  }

  /**
   * Ignored while busy, or when both url and id match the loaded story; the same url with a new id
   * still reloads. The new values are stored after resetPlayer, which would clear them.
   */
  fun setMedia(
    id: Long,
    url: String,
    title: String,
    duration: Long,
    autoPlay: Boolean
  ) {
    if (!isBusy && (this.url != url || storyId != id)) {
      AppCoroutineScopes.mainScope.launch {
        resetPlayer()
        storyId = id
        this@PlayerManager.url = url
        fallbackDuration = duration
        this@PlayerManager.title = title
        prepare(url = url, autoPlay = autoPlay, force = true)
      }
    }
  }

  /**
   * Plays only if the player reached READY, and starts the dispatcher even when it did not, so the
   * state is still published.
   */
  fun startPlayer() {
    AppCoroutineScopes.mainScope.launch {
      if (!exoPlayer.isStateReady()) {
        prepareAndWait()
      }
      runCatching {
        if (exoPlayer.playbackState == Player.STATE_READY) {
          if (!exoPlayer.isPlaying) {
            exoPlayer.volume = 1F
            exoPlayer.play()
          }
          isPlaying = true
          setState(PlayerState.PLAYING)
        }
      }
      startDispatcher()
    }
  }

  fun toggle() {
    AppCoroutineScopes.mainScope.launch {
      // Read once at the start; the later branch compares these values with the player's state
      // after preparation.
      val isPlayerPlaying = exoPlayer.isPlaying
      val isReady = exoPlayer.isStateReady()
      // When the player is neither playing nor isStateReady, only the intended play state is
      // flipped. The actual start or pause happens below, after preparation.
      if (!isPlayerPlaying && !isReady) {
        if (isPlaying) {
          setState(PlayerState.IDLE)
          playWhenReady = false
          exoPlayer.playWhenReady = false
          isPlaying = false
        } else {
          setState(PlayerState.LOADING)
          playWhenReady = true
          exoPlayer.playWhenReady = true
          isPlaying = true
        }
      }
      // Publishes the LOADING or IDLE state set above at once, before preparation can take time.
      performDispatch()
      if (!exoPlayer.isStateReady()) {
        prepareAndWait()
      }
      // Checked after prepareAndWait, so the decision reflects the player's state once preparation
      // has finished; a pause asked for while loading (isPlaying cleared above) starts nothing.
      if (exoPlayer.isPlaying) {
        pausePlayer()
      } else if (isPlayerPlaying || isReady || isPlaying) {
        startPlayer()
      }
    }
  }

  fun getChangeLiveData(): LiveData<ProgressUpdate> {
    return changeData.asLiveData()
  }

  fun getProgressLiveData(): LiveData<PlayerSnapshot> {
    return progressData.asLiveData()
  }

  fun getStoryId(): Long {
    return storyId
  }

  /**
   * Maps a slider value into 0..duration through sliderFraction.
   */
  private fun progressToMillis(progress: Float): Long {
    return ProgressMath.interpolate(ProgressMath.sliderFraction(progress), 0L, duration)
  }

  fun formatProgress(progress: Float): String {
    return DurationFormatter.formatDuration(progressToMillis(progress))
  }

  /**
   * True once a dispatch has read a position above zero; resetVariables sets it back to zero.
   */
  fun hasStarted(): Boolean {
    return position > 0L
  }

  fun isPlaying(): Boolean {
    return isPlaying
  }

  fun pausePlayer() {
    AppCoroutineScopes.mainScope.launch {
      runCatching {
        // playWhenReady, not isPlaying: a story that has ended (STATE_ENDED) still wants to play.
        if (exoPlayer.playWhenReady) {
          exoPlayer.pause()
          isPlaying = false
        }
      }
      // The dispatcher stops even when nothing was paused.
      stopDispatcher()
    }
  }

  /**
   * The dispatcher stops first so no loop reads the player while it is released; the final
   * snapshot and dispatch run against whatever exoPlayer yields after the reset. A throw ends the
   * remaining steps without an error reaching the caller.
   */
  suspend fun resetPlayer() {
    withContext(AppCoroutineScopes.mainContext) {
      runCatching {
        stopDispatcher()
        resetVariables()
        releasePlayer()
        resetLiveData()
        setState(PlayerState.IDLE)
        sendInitialValues(force = true)
        performDispatch()
      }.getOrNull()
    }
  }

  /**
   * Clamps to 0..duration: at position 5_000, seekBackward(10_000) gives -5_000, which becomes 0.
   * isSeeking makes the next READY only dispatch instead of reloading.
   */
  private fun seekTo(millis: Long) {
    AppCoroutineScopes.mainScope.launch {
      isSeeking = true
      exoPlayer.seekTo(clamp(millis, 0L, duration))
      performDispatch()
      runCatching {
        if (!exoPlayer.isStateReady()) {
          prepareAndWait()
        }
        if (isPlaying) {
          // Restarts the player and the dispatcher, since a pause elsewhere may have stopped the
          // loop.
          startPlayback()
        } else {
          performDispatch()
        }
      }
    }
  }

  /**
   * Steps from the last dispatched position, which can lag the player by up to one dispatch
   * interval.
   */
  fun seekForward(millis: Long) {
    seekTo(position + millis)
  }

  fun seekBackward(millis: Long) {
    seekTo(position - millis)
  }

  fun seekToProgress(progress: Float) {
    seekTo(progressToMillis(progress))
  }

  private fun getDurationOrFallback(): Long {
    // Only the C.TIME_UNSET marker triggers the fallback; a duration of 0 is returned as is.
    return if (duration == C.TIME_UNSET) fallbackDuration else duration
  }

  /**
   * TAG names the EventLogger output and CALLBACK_TAG the listener logs.
   */
  companion object {
    internal val TAG = PlayerManager::class.java.simpleName
    private val CALLBACK_TAG = "$TAG-Callback"
  }
}
