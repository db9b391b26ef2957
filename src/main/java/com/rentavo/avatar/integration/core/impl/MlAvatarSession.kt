/*
 * Drives an avatar engine as a media player controller that tracks one speech clip at a time.
 * prepare() builds an AvatarControllerImpl from freshly provided deps and stores it in controller.
 * It starts the engine when idleEnabled is set and maps the engine's prepare result to a published
 * SpeechState and a returned outcome. createSource wraps each item in an MlSpeechPlayback and
 * records it as activeClip; while activeClip is set, play, pause and setPlayWhenReady leave the
 * engine alone. Calls made before prepare() find controller null and do nothing, and stop() runs
 * only once because of closed.
 */
package com.rentavo.avatar.integration.core.impl

import com.rentavo.avatar.ml.core.api.PrepareResult
import com.rentavo.avatar.ml.core.impl.controller.AvatarControllerImpl
import com.rentavo.domain.usecase.CachedAudioUseCase
import com.rentavo.media.playback.impl.PlaybackSessionManager
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.AudioDecoder
import unnamed.AvatarEngineDeps
import unnamed.AvatarPrepareOutcome
import unnamed.ChatConfig
import unnamed.PrepareFailed
import unnamed.FailedResult
import unnamed.InitialState
import unnamed.MediaItem
import unnamed.MediaPlayerController
import unnamed.PlaybackIdle
import unnamed.Ready
import unnamed.ReadyState
import unnamed.SpeechState
import unnamed.StreamingEvent
import unnamed.TeardownPending
import unnamed.Timeout
import unnamed.VideoSession

internal class MlAvatarSession(
    private val engineFactory: Provider<AvatarEngineDeps>,
    private val clipUseCase: CachedAudioUseCase,
    private val decoderProvider: Provider<AudioDecoder>,
    private val stretcher: SonicSpeechStretcher,
    private val playbackSessions: PlaybackSessionManager,
    private val dispatchers: ChatConfig,
    private val coroutineScope: CoroutineScope,
) : MediaPlayerController {

    /**
     * Null until prepare() assigns it; every engine call here goes through ?. or an early return,
     * so it is skipped while null.
     */
    var controller: AvatarControllerImpl? = null
    var closed = false
    var activeClip: MlSpeechPlayback? = null
    var preparing: Job? = null
    internal var idleEnabled = true
    internal val publicState = MutableStateFlow<SpeechState>(InitialState)

    override fun getPlayerState(): StateFlow<SpeechState> = publicState

    override fun createSource(item: MediaItem): VideoSession {
        val clip = MlSpeechPlayback(
            item,
            this,
            playbackSessions,
            clipUseCase,
            decoderProvider,
            stretcher,
            dispatchers,
            coroutineScope,
        )
        activeClip = clip
        // A clip that is already PlaybackIdle when built is returned without starting its
        // avatarJob.
        if (clip.state.value === PlaybackIdle) return clip
        clip.avatarJob.start()
        return clip
    }

    override fun play() {
        if (idleEnabled && activeClip == null) {
            controller?.start()
        }
    }

    override fun pause() {
        if (activeClip == null) controller?.stop()
    }

    override fun onAttach() {
        val clip = activeClip ?: return
        clip.release()
    }

    override fun setPlayWhenReady(enabled: Boolean) {
        idleEnabled = enabled
        val active = controller ?: return
        // The flag is stored even when the call does nothing else, so a later prepare() or play()
        // reads the new value.
        if (activeClip != null) return
        if (enabled) {
            active.start()
            return
        }
        active.stop()
    }

    override fun stop() {
        if (closed) return
        closed = true
        // Order matters: the clip is released first, then the state collector is cancelled so it
        // stops publishing engine failures, then the engine is stopped and released. A second call
        // returns at the closed check.
        activeClip?.let { if (it.state.value !== PlaybackIdle) it.release() }
        preparing?.cancel()
        controller?.let {
            it.stop()
            it.release()
        }
    }

    suspend fun prepare(): AvatarPrepareOutcome = run {
        // Each call gets fresh deps and builds a new engine that replaces controller.
        val deps = engineFactory.get()
        val engine = AvatarControllerImpl(deps.engine, coroutineScope, deps.config)
        controller = engine
        when (engine.prepare()) {
            PrepareResult.LOADED, PrepareResult.JOINED -> {
                if (idleEnabled) engine.start()
                publish(ReadyState(false))
                // Kept in preparing so stop() can cancel it; a later Failed engine state becomes a
                // FailedResult, with a default message when its reason is null.
                preparing = coroutineScope.launch {
                    engine.state.collect { status ->
                        if (status is StreamingEvent.Failed) publish(FailedResult(status.reason ?: "engine failed"))
                    }
                }
                Ready
            }
            PrepareResult.FAILED -> {
                // The engine's own failure reason is used when its state holds one.
                val message = (engine.state.value as? StreamingEvent.Failed)?.reason ?: "prepare failed"
                publish(FailedResult(message))
                PrepareFailed(message)
            }
            // BUSY is reported the same way as a timeout.
            PrepareResult.TIMED_OUT, PrepareResult.BUSY -> {
                publish(FailedResult("prepare timeout"))
                Timeout
            }
            PrepareResult.TEARDOWN -> {
                publish(FailedResult("teardown_pending"))
                TeardownPending
            }
        }
    }

    // Once a failure is published, later states no longer replace it.
    fun publish(state: SpeechState) {
        // For example, after FailedResult("prepare timeout") has been published, a later
        // ReadyState is dropped.
        if (publicState.value is FailedResult) return
        publicState.value = state
    }
}
