/*
 * Drives a VisemesPlayer and exposes its state to callers through three StateFlows: the heavy-mode
 * flag, the visemes status and whether the avatar is enabled. initialize builds the player over
 * the given cache, stores the scope, starts the status monitor and, in heavy mode, begins
 * synchronization. toggleAvatarMode shows or hides the avatar; in heavy mode it also tracks an
 * analytics event and drives play, stop and sync restarts. initialize must run before getPlayer,
 * toggleAvatarMode or anything else that touches the player or scope, since both are lateinit.
 */
package com.rentavo.presentation.features.avatar

import com.rentavo.chat_core.rentavo_face.visemes.VisemesPlayer
import com.rentavo.presentation.analytics.AnalyticsTracker
import com.rentavo.presentation.features.chat.ChatMode
import hp.VisemesStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tn.AnalyticsEvent
import uy.AppLog

/**
 * Controller for [VisemesPlayer]:
 * owns avatar session lifecycle, heavy/light mode, and [getStatusFlow] emission.
 */
class VisemesCoordinator(private val analytics: AnalyticsTracker) {

    /**
     * Assigned only in initialize; reading it earlier throws.
     */
    private lateinit var player: VisemesPlayer
    private var syncJob: Job? = null
    /**
     * Set by monitorStatusChanges; close checks isInitialized because close may run before
     * initialize.
     */
    private lateinit var modeJob: Job
    private lateinit var coroutineScope: CoroutineScope

    private val _isPlayerInHeavyMode = MutableStateFlow(false)
    private val _statusFlow = MutableStateFlow(VisemesStatus.LOADING)
    private val _isAvatarEnabled = MutableStateFlow(false)

    fun isPlayerInHeavyMode(): StateFlow<Boolean> = _isPlayerInHeavyMode
    fun getStatusFlow(): StateFlow<VisemesStatus> = _statusFlow
    fun getAvatarEnabled(): StateFlow<Boolean> = _isAvatarEnabled
    fun getPlayer(): VisemesPlayer = player

    /**
     * The mode branches read this flag once, when they run, so changing it after initialize does
     * not start or stop synchronization by itself; it only triggers a re-emission in the status
     * monitor.
     */
    fun setHeavyMode(isHeavyMode: Boolean) {
        _isPlayerInHeavyMode.value = isHeavyMode
    }

    fun initialize(coroutineScope: CoroutineScope, visemesCache: VisemesCache) {
        player = VisemesPlayer(visemesCache)
        this.coroutineScope = coroutineScope
        monitorStatusChanges()
        // Only the heavy branch starts synchronization, and it passes false so an already active
        // sync job is kept.
        runWhenMode(
            ifHeavy = {
                AppLog.d("Running on heavy mode")
                startVisemesSynchronization(false)
            },
            ifLight = {
                AppLog.d("Running on light mode")
            }
        )
    }

    fun toggleAvatarMode(
        isVisible: Boolean,
        source: ChatMode
    ) {
        runWhenMode(
            ifLight = {
                _isAvatarEnabled.value = isVisible
            },
            ifHeavy = {
                val context = when (source) {
                    // The chat mode picks the analytics context; any other mode falls back to
                    // "no_avatar".
                    ChatMode.TEXT -> "window_screen_avatar"
                    ChatMode.VOICE_SIMPLE -> "split_screen_avatar"
                    ChatMode.VOICE_ADVANCED -> "full_screen_avatar"
                    else -> "no_avatar"
                }

                val eventName = if (isVisible) "show_avatar" else "hide_avatar"
                analytics.track(AnalyticsEvent(eventName, context), null)

                if (isVisible) {
                    // Restarting cancels any previous sync job before playback begins, so only one
                    // sync coroutine runs.
                    startVisemesSynchronization(true)
                    _statusFlow.value = VisemesStatus.LOADING
                    player.play()
                    // Suspends until preloading finishes; status stays LOADING until then and
                    // READY is set only afterwards.
                    player.preloadJob.join()
                    _statusFlow.value = VisemesStatus.READY
                    _isAvatarEnabled.value = true
                } else {
                    // Playback stops first, then the sync job is cancelled, then the player is
                    // reset.
                    player.stop()
                    syncJob?.cancel()
                    player.reset()
                    _isAvatarEnabled.value = false
                }
            }
        )
    }

    /**
     * Resets the flows to their initial values but leaves the scope and player in place.
     */
    fun close() {
        syncJob?.cancel()
        if (::modeJob.isInitialized) modeJob.cancel()
        _isAvatarEnabled.value = false
        _statusFlow.value = VisemesStatus.LOADING
        _isPlayerInHeavyMode.value = false
    }

    private fun monitorStatusChanges() {
        // The combined value is always the preload status whichever mode is set; the mode flow
        // only causes the same status to be re-emitted when the flag changes.
        modeJob = combine(
            observeFeatureStatus(),
            observeInitialPreloadingStatus()
        ) { _, status ->
            getWhenMode({ status }, { status })
        }.onEach { status ->
            AppLog.d("Emitting visemes status $status")
            _statusFlow.value = status
        }.catch { e ->
            AppLog.e(e, "Failed observing visemes status")
        }.launchIn(coroutineScope)
    }

    private fun observeFeatureStatus(): Flow<VisemesStatus> =
        _isPlayerInHeavyMode.map { isHeavyMode ->
            if (isHeavyMode) VisemesStatus.LOADING else VisemesStatus.READY
        }

    // Emits LOADING until the player's preload job has finished, then READY
    private fun observeInitialPreloadingStatus(): Flow<VisemesStatus> = flow {
        // If preloading already finished, only READY is emitted, so collectors never see LOADING.
        if (player.preloadJob.isCompleted) {
            emit(VisemesStatus.READY)
        } else {
            emit(VisemesStatus.LOADING)
            player.preloadJob.join()
            emit(VisemesStatus.READY)
        }
        AppLog.d("Preloaded \u2705")
    }

    private fun startVisemesSynchronization(restart: Boolean) {
        // Keeps a running synchronization unless a restart is requested
        if (!restart && syncJob?.isActive == true) return
        syncJob?.cancel()
        // Runs in the stored scope; the reference is kept so that hiding, restarting or close can
        // cancel it.
        syncJob = coroutineScope.launch {
            player.sync()
        }
    }

    private fun runWhenMode(
        ifHeavy: suspend () -> Unit = {},
        ifLight: suspend () -> Unit = {}
    ) {
        // The chosen branch runs in a new coroutine, so suspensions such as the preload join do
        // not suspend the caller.
        coroutineScope.launch {
            getWhenMode(ifHeavy, ifLight)
        }
    }

    private suspend fun <T> getWhenMode(
        ifHeavy: suspend () -> T,
        ifLight: suspend () -> T
    ): T {
        // On a StateFlow, first returns the current value without waiting.
        val isHeavyMode = _isPlayerInHeavyMode.first()
        return if (isHeavyMode) ifHeavy() else ifLight()
    }
}
