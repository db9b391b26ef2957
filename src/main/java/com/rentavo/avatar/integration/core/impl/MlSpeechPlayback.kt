/*
 * Plays one speech clip through the ML avatar engine and falls back to a host playback session
 * when that path cannot be used. Starting avatarJob runs prepare, which checks the session and
 * source, reads and prepares the audio, then hands the clip to the controller in enterEngine,
 * where an onset callback publishes Playing and drives extrapolated progress. Failures funnel into
 * failOver, which releases the engine, opens a host session from the bytes already read or the
 * original source, and mirrors that session's state and progress. engineState is shared by every
 * step and, through isLive, drops results that arrive late; release ends everything.
 */
package com.rentavo.avatar.integration.core.impl

import com.rentavo.avatar.ml.core.api.SpeakCompleted
import com.rentavo.avatar.ml.core.api.SpeakFailed
import com.rentavo.avatar.ml.core.api.SpeakIgnored
import com.rentavo.avatar.ml.core.api.SpeakStopped
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage
import com.rentavo.domain.usecase.CachedAudioUseCase
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.isTerminal
import javax.inject.Provider
import unnamed.AudioDecoder
import unnamed.AudioStartEvent
import unnamed.ByteArraySource
import unnamed.ChatConfig
import unnamed.FailedResult
import unnamed.FilePathSource
import unnamed.Logger
import unnamed.MediaItem
import unnamed.PlaybackEnded
import unnamed.PlaybackError
import unnamed.PlaybackEvent
import unnamed.PlaybackIdle
import unnamed.PlaybackLoading
import unnamed.PlaybackPlaying
import unnamed.PlaybackProgress
import unnamed.ReadyState
import unnamed.Url
import unnamed.VideoSession
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One playback of request: state starts at Loading and progress at EMPTY, and nothing runs until
 * avatarJob is started, since it is launched lazily. start, stop and setVolume only log, so the
 * engine path cannot be paused or resumed.
 */
internal class MlSpeechPlayback(
    private val request: MediaItem,
    private val coordinator: MlAvatarSession,
    private val hostSessionFactory: PlaybackSessionManager,
    cachedAudio: CachedAudioUseCase,
    supplierProvider: Provider<AudioDecoder>,
    stretcher: SonicSpeechStretcher,
    private val dispatcher: ChatConfig,
    private val scope: CoroutineScope,
) : VideoSession {
    private val loader = MlClipPreparer(cachedAudio, supplierProvider, stretcher, dispatcher)
    private val stateFlow = MutableStateFlow<PlaybackEvent>(PlaybackLoading)
    val state: StateFlow<PlaybackEvent> = stateFlow
    override fun getFlow(): StateFlow<PlaybackEvent> = stateFlow
    /**
     * Fed by onset extrapolation on the engine path, or copied from the host session after
     * failover.
     */
    private val playbackLatencyFlow = MutableStateFlow(PlaybackProgress.EMPTY)
    override fun getOutput(): StateFlow<PlaybackProgress> = playbackLatencyFlow
    /**
     * Moves from EnginePending to EngineActive and then to one of EngineDone, EngineFailedOver or
     * EngineReleased; isLive reads it to drop late results.
     */
    internal var engineState: EngineState = EnginePending
    /**
     * Kept from reading until completion so failOver can give the host the bytes already read
     * instead of reading the source again.
     */
    private var audioBytes: ByteArray? = null
    private var hostSession: VideoSession? = null
    /**
     * Starts at 1.0 and becomes the prepared clip's rate, which scales both the extrapolated
     * position and scaledDuration.
     */
    internal var speed = 1.0
    /**
     * How late Playing was published after the onset instant; it stays zero until then, and
     * SpeakCompleted publishes a final progress only when it is positive.
     */
    internal var latencyNanos: Duration = Duration.ZERO
    /**
     * Launched on scope rather than under avatarJob, so cancelling avatarJob in transitionTo
     * leaves the host mirroring running until release.
     */
    private var failoverJob: Job? = null
    /**
     * The clip's work; the watcher keeps it active, so the onset coroutines launched under it end
     * with it. A failure of the session's avatar hands the turn to the host.
     */
    internal val avatarJob: Job =
        scope.launch(dispatcher.main, CoroutineStart.LAZY) {
            // A child of avatarJob, so it stops watching once transitionTo cancels that job;
            // prepare runs alongside it, not after it.
            launch {
                coordinator.publicState.first { it is FailedResult }
                failOver("avatar_failed")
            }
            prepare()
        }
    /**
     * onsetNanos is compared directly with this clock, both when waiting for the onset and when
     * extrapolating progress.
     */
    private val nanoClock: () -> Long = { System.nanoTime() }

    /** Audio duration scaled by [speed]; set once the speech onset is known. */
    private var scaledDuration: Duration = Duration.ZERO

    override fun start() {
        Logger.info(
            "ml-speech: %s is not supported by ML speech playback; state unchanged",
            "play",
        )
    }

    override fun stop() {
        Logger.info(
            "ml-speech: %s is not supported by ML speech playback; state unchanged",
            "pause",
        )
    }

    override fun setVolume(volume: Float) {
        Logger.info(
            "ml-speech: %s is not supported by ML speech playback; state unchanged",
            "setVolume",
        )
    }

    /**
     * False once the engine finished, failed over or was released; the checks after each
     * suspension in prepare and enterEngine use it.
     */
    internal val isLive: Boolean
        get() = engineState.let { it is EnginePending || it is EngineActive }

    suspend fun prepare() {
        try {
            val source = request.source
            // The session must be ready, open and have a controller, and only file paths, URLs and
            // byte arrays are accepted; the first failing check names the failover reason.
            val usable = coordinator.getPlayerState().value is ReadyState &&
                !coordinator.closed && coordinator.controller != null
            val rejection = if (!usable) {
                "session_unusable"
            } else if (source !is FilePathSource && source !is Url && source !is ByteArraySource) {
                "unsupported_source"
            } else {
                null
            }
            if (rejection != null) {
                failOver(rejection)
                return
            }
            val readStart = nanoClock()
            // A result that is not a ByteArray counts as unreadable, just like null.
            val bytes = loader.readClip(source) as? ByteArray
            // A release or failover may have happened while reading; the result is then dropped
            // without another failover.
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
                request.leadingSilence,
                source::class.simpleName ?: "unknown",
            )
            if (!isLive) return
            // From here on the prepared clip's rate, not request.speed, drives the timing.
            speed = clip.rate
            val prepEnd = nanoClock()
            Logger.debug(
                "speak latency: read=" +
                    (prepStart - readStart).toDuration(DurationUnit.NANOSECONDS).inWholeMilliseconds +
                    "ms prep=" +
                    (prepEnd - prepStart).toDuration(DurationUnit.NANOSECONDS).inWholeMilliseconds +
                    "ms total=" +
                    (prepEnd - readStart).toDuration(DurationUnit.NANOSECONDS).inWholeMilliseconds +
                    "ms",
            )
            enterEngine(clip.clip)
        } catch (e: Exception) {
            // Rethrows when this coroutine was cancelled, so cancellation is not turned into a
            // failover.
            coroutineContext.ensureActive()
            Logger.warn(e, "ml-speech: prepare threw")
            failOver("prepare_threw")
        } finally {
            withContext(NonCancellable + dispatcher.main) { }
        }
    }

    private fun transitionTo(state: EngineState, relinquish: Boolean) {
        val coord = coordinator
        // Ownership is read before engineState is overwritten, because afterwards it is no longer
        // EngineActive; the controller is stopped here only for an active clip that the
        // coordinator still names as its activeClip.
        val owns = relinquish && engineState is EngineActive && coord.activeClip === this
        engineState = state
        // This ends the watcher and any pending onset or progress coroutines; when reached from
        // prepare inside avatarJob, the caller keeps running only until its next suspension.
        avatarJob.cancel(null)
        if (owns) {
            // The controller stops what the engine says and shows.
            coord.controller?.stop()
        }
        // The owner is cleared even when relinquish is false. The controller is stopped here only
        // if the session does not keep the idle avatar and was not already stopped above.
        if (coord.activeClip === this) {
            coord.activeClip = null
            if (!coord.idleEnabled && !owns) coord.controller?.stop()
        }
    }

    internal suspend fun enterEngine(clip: PreparedAudio) {
        if (!isLive) return
        val controller = coordinator.controller
        if (controller == null) {
            failOver("session_unusable")
            return
        }
        // A fresh EngineActive with no onset yet; the listener fills activeClip at most once.
        engineState = EngineActive().apply { activeClip = null }
        // Each onset is handled in a coroutine on dispatcher.main launched on scope, not
        // avatarJob, and is accepted only while still active, without an earlier onset, and
        // Loading.
        val listener: (AudioStartEvent) -> Unit = { onset ->
            scope.launch(dispatcher.main) {
                // Only the first onset of a still-loading ML playback is accepted.
                val active = engineState as? EngineActive
                if (active != null && active.activeClip == null && stateFlow.value == PlaybackLoading) {
                    active.activeClip = onset
                    acceptOnset(onset, clip)
                }
            }
        }
        // speak suspends until the engine reports how the clip ended; a return and a throw are
        // both folded into one Result.
        val result = try {
            Result.success(controller.speak(clip, request.id, SpeechAudioUsage.Media, listener))
        } catch (e: Throwable) {
            // As in prepare, a cancelled coroutine rethrows instead of reporting engine_threw.
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        result.onSuccess { ev ->
            if (!isLive) return@onSuccess
            when (ev) {
                SpeakCompleted -> {
                    val engine = engineState as? EngineActive
                    // Read before transitionTo changes engineState: true when an onset was
                    // accepted but Playing was not yet published, for example when the clip ends
                    // before the onset instant is reached.
                    val started = engine?.activeClip != null && stateFlow.value == PlaybackLoading
                    audioBytes = null
                    transitionTo(EngineDone, relinquish = false)
                    if (latencyNanos > Duration.ZERO) {
                        // Position and length are both set to the clip's scaled duration. Progress
                        // stays Unknown when no latency was recorded.
                        playbackLatencyFlow.value = PlaybackProgress(scaledDuration, scaledDuration)
                    }
                    // Playing is published before Ended so observers see the clip as started;
                    // without an accepted onset the state goes straight from Loading to Ended.
                    if (started) {
                        updatePlaybackState(PlaybackPlaying)
                    }
                    if (engineState === EngineDone) {
                        updatePlaybackState(PlaybackEnded)
                    }
                }

                is SpeakIgnored -> failOver("engine_ignored_" + ev.reason)
                SpeakStopped -> failOver("engine_stopped")
                is SpeakFailed -> {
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

    /**
     * The guards make later calls no-ops once the playback has left the engine or reached a
     * terminal state, so only the first reason opens a host session.
     */
    fun failOver(reason: String) {
        if (!isLive) return
        if (stateFlow.value.isTerminal()) return
        Logger.info(
            "ml-speech: failing over to the host session ($reason), kind=" +
                (request.source::class.simpleName ?: "unknown"),
        )
        transitionTo(EngineFailedOver, relinquish = true)
        // State goes back to Loading and progress to EMPTY while the host session opens.
        updatePlaybackState(PlaybackLoading)
        playbackLatencyFlow.value = PlaybackProgress.EMPTY
        val bytes = audioBytes
        runCatching {
            // Bytes already read are reused, and before any read the original source is passed on;
            // the host always starts from zero.
            val source = if (bytes != null) ByteArraySource(bytes) else request.source
            hostSessionFactory.openSession(
                request.toPlaybackRequest().copy(source = source, defaultStart = Duration.ZERO),
            )
        }.onSuccess { session ->
            audioBytes = null
            hostSession = session
            // Starts the host, mirrors its progress in a child coroutine and its state in this
            // one, until release cancels failoverJob.
            failoverJob =
                scope.launch(dispatcher.main) {
                    session.start()
                    // The host's progress and state are this playback's from now on.
                    launch { session.output.collect { playbackLatencyFlow.value = it } }
                    session.flow.collect { stateFlow.value = it }
                }
        }.onFailure { error ->
            Logger.error(error, "ml-speech: host session failed to start")
            updatePlaybackState(PlaybackError(error))
        }
    }

    override fun release() {
        // Repeated calls do nothing.
        if (engineState === EngineReleased) return
        // Only a live playback relinquishes the controller; a finished or failed-over one just
        // records the release.
        if (isLive) {
            transitionTo(EngineReleased, relinquish = true)
        } else {
            engineState = EngineReleased
        }
        failoverJob?.cancel(null)
        audioBytes = null
        hostSession?.release()
        hostSession = null
        // This goes through updatePlaybackState, so a terminal state already published is kept.
        updatePlaybackState(PlaybackIdle)
    }

    /** Publishes [state] unless the playback already ended, failed or was released. */
    private fun updatePlaybackState(state: PlaybackEvent) {
        if (!stateFlow.value.isTerminal()) stateFlow.value = state
    }

    /**
     * Publishes Playing at the speech's onset and from then on extrapolates the position from it,
     * scaled by the clip's rate, until the clip's length.
     */
    private fun acceptOnset(onset: AudioStartEvent, clip: PreparedAudio) {
        // Launched under avatarJob, so a later transitionTo cancels both the wait and the progress
        // loop.
        scope.launch(dispatcher.main + avatarJob) {
            val sampleZeroNanos = onset.onsetNanos
            // Publication is deferred to the onset instant.
            while (nanoClock() < sampleZeroNanos) {
                delay((sampleZeroNanos - nanoClock()).nanoseconds)
            }
            // The engine may have completed or failed over during the wait, so both conditions are
            // checked again.
            if (engineState is EngineActive && stateFlow.value == PlaybackLoading) {
                updatePlaybackState(PlaybackPlaying)
                // Never negative, since the wait ran until the clock passed the onset; waking 300
                // µs late gives 300 µs.
                latencyNanos = (nanoClock() - sampleZeroNanos).nanoseconds
                Logger.debug("ml-speech: Playing published %d us after the onset", latencyNanos.inWholeMicroseconds)
                // The clip's 16 kHz samples give its length; at rate 1.5 a 2 s clip lasts 3 s.
                scaledDuration = ((clip.samples?.size ?: 0) / 16_000.0 * speed).toDuration(DurationUnit.SECONDS)
                // With no samples scaledDuration is zero, so the loop publishes one progress of
                // zero and zero and stops.
                scope.launch(dispatcher.main + avatarJob) {
                    // Publish progress only once someone observes it.
                    playbackLatencyFlow.subscriptionCount.first { it > 0 }
                    while (isActive) {
                        // Negative elapsed time counts as 0; e.g. 400 ms after the onset at rate
                        // 1.5 gives 600 ms.
                        var position =
                            ((nanoClock() - sampleZeroNanos).coerceAtLeast(0) * speed).toLong().nanoseconds
                        if (position > scaledDuration) {
                            position = scaledDuration
                        }
                        playbackLatencyFlow.value = PlaybackProgress(position, scaledDuration)
                        // Ends once the clamped position reaches the length, leaving the final
                        // progress at full length.
                        if (position >= scaledDuration) {
                            break
                        }
                        delay(PROGRESS_INTERVAL)
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Gives about 100 progress updates per second once progress is observed.
         */
        val PROGRESS_INTERVAL = 10.milliseconds
    }
}

/** Where the engine's part of one ML playback stands; it only moves forward. */
internal sealed interface EngineState

/**
 * Before the clip reaches the engine.
 */
internal object EnginePending : EngineState

/** The engine speaks the clip; [activeClip] is the speech onset once it played. */
internal class EngineActive : EngineState {
    var activeClip: AudioStartEvent? = null
}

/**
 * The engine completed the clip.
 */
internal object EngineDone : EngineState

/**
 * The turn went to the host session.
 */
internal object EngineFailedOver : EngineState

/**
 * Final; set by release.
 */
internal object EngineReleased : EngineState
