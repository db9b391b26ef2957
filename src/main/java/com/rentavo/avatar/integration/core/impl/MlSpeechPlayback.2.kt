package com.rentavo.avatar.integration.core.impl

import com.rentavo.avatar.ml.core.api.SpeechAudioUsage
import com.rentavo.avatar.ml.core.impl.MlAvatarEngine
import com.rentavo.avatar.ml.core.impl.lifecycle.SessionLifecycle
import com.rentavo.domain.usecase.CachedAudioUseCase
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.isFinished
import unnamed.AppDispatchers
import unnamed.AudioClip
import unnamed.AudioSupplierProvider
import unnamed.BytesAudioSource
import unnamed.EngineActive
import unnamed.EngineDone
import unnamed.EngineFailedOver
import unnamed.EnginePending
import unnamed.EngineReleased
import unnamed.EngineState
import unnamed.FileAudioSource
import unnamed.Logger
import unnamed.MlSpeechRequest
import unnamed.PlaybackEnded
import unnamed.PlaybackFailed
import unnamed.PlaybackLoading
import unnamed.PlaybackPlaying
import unnamed.PlaybackProgress
import unnamed.PlaybackReleased
import unnamed.PlaybackSession
import unnamed.PlaybackState
import unnamed.SessionReady
import unnamed.SpeechCompleted
import unnamed.SpeechFailed
import unnamed.SpeechIgnored
import unnamed.SpeechStopped
import unnamed.UriAudioSource
import unnamed.toPlaybackConfig
import unnamed.updatePlaybackState
import kotlin.concurrent.withLock
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Plays one speech request through the ML avatar engine and hands it to a host playback session if
 * the engine cannot take it. Engine state only moves forward, from pending to active to done,
 * failed over or released.
 */
internal class MlSpeechPlayback(
    private val request: MlSpeechRequest,
    private val coordinator: MlAvatarSession,
    private val hostSessionFactory: PlaybackSessionManager,
    cachedAudio: CachedAudioUseCase,
    supplierProvider: AudioSupplierProvider,
    stretcher: SonicSpeechStretcher,
    private val dispatcher: AppDispatchers,
    private val scope: CoroutineScope,
) : PlaybackSession {
    private val loader = MlClipPreparer(cachedAudio, supplierProvider, stretcher, dispatcher)
    private val stateFlow = MutableStateFlow<PlaybackState>(PlaybackLoading)
    override val state: StateFlow<PlaybackState> = stateFlow
    private val playbackLatencyFlow = MutableStateFlow<PlaybackProgress>(PlaybackProgress.Unknown)
    override val progress = playbackLatencyFlow
    internal var engineState: EngineState = EnginePending
    private var audioBytes: ByteArray? = null
    private var hostSession: PlaybackSession? = null
    internal var finalStop = false
    internal var speed = 1.0
    internal var latencyNanos: Duration = Duration.ZERO
    private var failoverJob: Job? = null
    internal val avatarJob: Job =
        scope.launch(Dispatchers.Main, CoroutineStart.LAZY) { }
    private val nanoClock: () -> Long = { System.nanoTime() }

    override fun play() {
        Logger.info(
            "ml-speech: %s is not supported by ML speech playback; state unchanged",
            "play",
        )
    }

    override fun pause() {
        Logger.info(
            "ml-speech: %s is not supported by ML speech playback; state unchanged",
            "pause",
        )
    }

    override fun setSpeed(speed: Float) {
        Logger.info(
            "ml-speech: %s is not supported by ML speech playback; state unchanged",
            "setSpeed",
        )
    }

    /**
     * True only before the engine has finished, failed over or been released. It is checked after
     * every suspension so that a release or failover made meanwhile stops further work.
     */
    internal val isLive: Boolean
        get() = engineState.let { it is EnginePending || it is EngineActive }

    suspend fun prepare() {
        try {
            val source = request.source
            val usable = coordinator.sessionState.value is SessionReady &&
                !coordinator.isClosed && coordinator.controller != null
            val rejection = if (!usable) {
                "session_unusable"
            } else if (source !is FileAudioSource && source !is UriAudioSource && source !is BytesAudioSource) {
                "unsupported_source"
            } else {
                null
            }
            if (rejection != null) {
                failOver(rejection)
                return
            }
            val readStart = nanoClock()
            val bytes = loader.decode(source)
            if (!isLive) return
            if (bytes == null) {
                failOver("unreadable_source")
                return
            }
            audioBytes = bytes
            val prepStart = nanoClock()
            val clip = loader.prepareClip(
                bytes,
                request.speed,
                request.startOffset,
                source::class.simpleName ?: "unknown",
            )
            if (!isLive) return
            speed = clip.rate
            val prepEnd = nanoClock()
            // Deltas come from the monotonic nano clock. For example, readStart=0,
            // prepStart=12_000_000 and prepEnd=30_000_000 give read=12ms, prep=18ms and
            // total=30ms.
            Logger.debug(
                "speak latency: read=" +
                    (prepStart - readStart).toDuration(DurationUnit.NANOSECONDS).inWholeMilliseconds +
                    "ms prep=" +
                    (prepEnd - prepStart).toDuration(DurationUnit.NANOSECONDS).inWholeMilliseconds +
                    "ms total=" +
                    (prepEnd - readStart).toDuration(DurationUnit.NANOSECONDS).inWholeMilliseconds +
                    "ms",
            )
            enterEngine(clip.audio)
        } catch (e: Exception) {
            // Rethrows cancellation so that a cancelled prepare is not turned into a failover.
            coroutineContext.ensureActive()
            Logger.warn(e, "ml-speech: prepare threw")
            failOver("prepare_threw")
        } finally {
            // Runs even when the coroutine is cancelled, and the block executes on the main
            // dispatcher.
            withContext(NonCancellable + dispatcher.main) { }
        }
    }

    private fun transitionTo(state: EngineState, relinquish: Boolean) {
        val coord = coordinator
        // Ownership must be read before engineState is overwritten, because it requires the
        // previous state to be EngineActive.
        val owns = relinquish && engineState is EngineActive && coord.owner === this
        engineState = state
        avatarJob.cancel(null)
        if (owns) {
            val controller = coord.controller
            // A final stop ends only the turn that the returned handle stopped. A plain stop
            // leaves turn selection to the controller.
            if (controller != null) if (finalStop) {
                controller.requestStop("stopFinal")?.also { handle ->
                    handle.markStopping()
                    // End only the turn this handle stopped; if it is still the active one, shut the engine down.
                    val turnId = handle.turnId
                    val engine = handle.engineRef.value as MlAvatarEngine
                    val lifecycle = engine.lifecycleRef.current as SessionLifecycle
                    val activeTurn = lifecycle.lock.withLock { lifecycle.activeTurn }
                    if (activeTurn == null || activeTurn.id != turnId) {
                        engine.stopTurn(turnId)
                    } else {
                        engine.shutdown(true)
                    }
                }
            } else {
                controller.stop()
            }
        }
        // The owner is cleared even when relinquish is false. The controller is stopped here only
        // if the session does not retain the avatar and was not already stopped above.
        if (coord.owner === this) {
            coord.owner = null
            if (!coord.retainsAvatar && !owns) coord.controller?.stop()
        }
    }

    internal suspend fun enterEngine(clip: AudioClip) {
        if (!isLive) return
        val controller = coordinator.controller
        if (controller == null) {
            failOver("session_unusable")
            return
        }
        // Set before speak() so that isLive stays true and transitionTo can tell that this
        // playback owned the engine.
        engineState = EngineActive().apply { activeClip = null }
        val listener = MlSpeechEngineListener(this)
        val result = try {
            Result.success(controller.speak(clip, request.playbackId, SpeechAudioUsage.Media, listener))
        } catch (e: Throwable) {
            // Cancellation propagates and is not recorded as an engine failure.
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        result.onSuccess { ev ->
            if (!isLive) return@onSuccess
            when (ev) {
                SpeechCompleted -> {
                    val engine = engineState as? EngineActive
                    // Captured before transitionTo replaces the EngineActive state. Playing is
                    // emitted only if a clip started while the state still showed Loading, so
                    // Ended always follows Playing or an earlier state.
                    val started = engine?.activeClip != null && stateFlow.value == PlaybackLoading
                    audioBytes = null
                    transitionTo(EngineDone, relinquish = false)
                    if (latencyNanos > Duration.ZERO) {
                        // Start and end are both set to the measured latency. Progress stays
                        // Unknown when no latency was recorded.
                        playbackLatencyFlow.value = PlaybackProgress(latencyNanos, latencyNanos)
                    }
                    if (started) {
                        updatePlaybackState(stateFlow, PlaybackPlaying)
                    }
                    if (engineState === EngineDone) {
                        updatePlaybackState(stateFlow, PlaybackEnded)
                    }
                }

                is SpeechIgnored -> failOver("engine_ignored_" + ev.reason)
                is SpeechStopped -> failOver("engine_stopped")
                is SpeechFailed -> {
                    ev.cause?.let {
                        Logger.warn(it, "ml-speech: the engine failed")
                    }
                    failOver("engine_failed")
                }
            }
        }.onFailure {
            if (!isLive) return@onFailure
            Logger.warn(it, "ml-speech: the engine threw")
            failOver("engine_threw")
        }
    }

    fun failOver(reason: String) {
        // Repeated calls are ignored once the engine has left the live states or playback has
        // finished.
        if (!isLive) return
        if (stateFlow.value.isFinished()) return
        Logger.info(
            "ml-speech: failing over to the host session ($reason), kind=" +
                (request.source::class.simpleName ?: "unknown"),
        )
        transitionTo(EngineFailedOver, relinquish = true)
        updatePlaybackState(stateFlow, PlaybackLoading)
        playbackLatencyFlow.value = PlaybackProgress.Unknown
        val bytes = audioBytes
        runCatching {
            // Reuses the bytes that were already decoded so the source is not read a second time.
            // Without them, the host reads the original source.
            val source = if (bytes != null) BytesAudioSource(bytes) else request.source
            hostSessionFactory.createSession(
                request.toPlaybackConfig().copy(source = source, initialPositionMs = 0L),
            )
        }.onSuccess { session ->
            audioBytes = null
            hostSession = session
            failoverJob =
                scope.launch(dispatcher.main) { session.play() }
        }.onFailure { error ->
            Logger.error(error, "ml-speech: host session failed to start")
            updatePlaybackState(stateFlow, PlaybackFailed(error))
        }
    }

    override fun release() {
        // Makes release idempotent.
        if (engineState === EngineReleased) return
        if (isLive) {
            transitionTo(EngineReleased, relinquish = true)
        } else {
            // A non-live state has already relinquished the engine, so only the state is recorded.
            engineState = EngineReleased
        }
        failoverJob?.cancel(null)
        audioBytes = null
        hostSession?.release()
        hostSession = null
        updatePlaybackState(stateFlow, PlaybackReleased)
    }
}
