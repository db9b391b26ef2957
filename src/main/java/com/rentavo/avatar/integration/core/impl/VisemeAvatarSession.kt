package com.rentavo.avatar.integration.core.impl

import com.rentavo.avatar.visemes.core.impl.VisemesSynchronizerImpl
import com.rentavo.domain.usecase.SmoothTransitionUseCase
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.isTerminal
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AvatarPrepareOutcome
import unnamed.FailedResult
import unnamed.FailedVideoSession
import unnamed.InitialState
import unnamed.LogHolder
import unnamed.MediaItem
import unnamed.MediaPlayerController
import unnamed.PlaybackPlaying
import unnamed.Ready
import unnamed.ReadyState
import unnamed.SpeechState
import unnamed.Timeout
import unnamed.VideoSession
import unnamed.Viseme

/**
 * Viseme-mode avatar session: plays through a host playback session and drives the viseme
 * layer on top of it.
 */
internal class VisemeAvatarSession(
    private val readiness: VisemeReadiness,
    internal val visemeDriver: VisemesSynchronizerImpl,
    private val useCase: SmoothTransitionUseCase,
    private val playback: PlaybackSessionManager,
    private val scope: CoroutineScope,
) : MediaPlayerController {
    /** The newest speaking session. */
    private var currentSession: SpeakingClip? = null
    private var pendingJob: Job? = null
    private var active = true
    private val readyState = MutableStateFlow<SpeechState>(InitialState)
    override fun getPlayerState(): StateFlow<SpeechState> = readyState

    override fun createSource(mediaItem: MediaItem): VideoSession {
        val host =
            try {
                playback.openSession(mediaItem.toPlaybackRequest())
            } catch (t: Throwable) {
                LogHolder.logger.error(t, "viseme: the host session failed to start")
                return FailedVideoSession(t)
            }
        // The previous session's viseme job is cancelled first; clearing its visemes is only
        // launched, not awaited, before the new session is started.
        currentSession?.let {
            it.target?.cancel()
            scope.launch { visemeDriver.clearAudioVisemes() }
        }
        // The item's visemes go with the session, to be handed to the driver once it plays.
        val session = SpeakingClip(host, mediaItem.visemes)
        // Assigned before the session is followed, so the new session is already the current one
        // when it is checked.
        currentSession = session
        session.target = scope.launch { follow(host, session) }
        return host
    }

    /** Follows the host's playback until it ends; the visemes are set when it plays. */
    private suspend fun follow(playback: VideoSession, session: SpeakingClip) {
        // Follow the playback state until it reaches a terminal state.
        playback.flow.transformWhile { state ->
            if (state is PlaybackPlaying && !session.flag) {
                resync()
            }
            emit(state)
            // The terminal state is still emitted, then collection stops.
            !state.isTerminal()
        }.collect()
        // A later speak call may have replaced currentSession; only the session that is still
        // current tears down and clears it.
        if (currentSession === session) {
            visemeDriver.clearAudioVisemes()
            currentSession = null
        }
    }

    override fun play() {
        visemeDriver.resumePreloading()
    }

    override fun pause() {
        visemeDriver.pausePreloading()
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        // Read by isCurrent, so while false resync does nothing.
        active = playWhenReady
        // Stop speaking immediately.
        if (!playWhenReady) currentSession?.target?.cancel()
        else currentSession?.let { s -> if (s.target?.isActive != true) s.target = scope.launch { follow(s.value, s) } }
        scope.launch { applyActive(playWhenReady) }
    }

    private suspend fun applyActive(active: Boolean) {
        val heavyModeEnabled = useCase()
        // Heavy mode keeps resources on deactivation, so reactivation only needs play and
        // resync; otherwise they are released and restarted.
        if (!active) {
            visemeDriver.clearAudioVisemes()
            if (!heavyModeEnabled) readiness.release()
        } else if (heavyModeEnabled) {
            visemeDriver.resumePreloading()
            resync()
        } else {
            readiness.start()
            visemeDriver.resumePreloading()
            readiness.awaitReady()
            resync()
        }
    }

    override fun stop() {
        // The driver's prepare job and the current viseme job are cancelled before the host
        // session and readiness are released.
        pendingJob?.cancel()
        currentSession?.target?.cancel()
        currentSession?.value?.release()
        readiness.release()
    }

    /** Whether [session] is still the current one and may drive visemes. */
    fun isCurrent(session: SpeakingClip) =
        currentSession === session &&
            session.value.flow.value is PlaybackPlaying &&
            readiness.readyView.value &&
            active

    suspend fun prepare(): AvatarPrepareOutcome {
        pendingJob = scope.launch {
            visemeDriver.initialize(this)
            visemeDriver.start()
        }
        readiness.start()
        // A null result means the viseme load did not finish within VISEME_PREPARE_TIMEOUT.
        val ready = withTimeoutOrNull(VISEME_PREPARE_TIMEOUT) { readiness.awaitReady() }
        if (ready == null) {
            LogHolder.logger.warn("avatar: viseme prepare timed out after %s; playing through the host", VISEME_PREPARE_TIMEOUT)
            // Published on the player state; the host session still plays, only without visemes.
            readyState.value = FailedResult("viseme_prepare_timeout")
            return Timeout
        }
        readyState.value = ReadyState(false)
        return Ready
    }

    /** Restarts the current session's viseme job if that session is still current. */
    fun resync() {
        // No session yet means nothing to restart.
        val session = currentSession ?: return
        if (!isCurrent(session)) return
        session.flag = true
        // The old job is cancelled before target is replaced, so one session never runs two viseme
        // jobs.
        session.visemeJob?.cancel()
        session.visemeJob = scope.launch { resync(session) }
    }

    private suspend fun resync(session: SpeakingClip) {
        // Milliseconds to seconds, so 2500 ms becomes 2.5.
        val now = session.value.output.value.position.inWholeMilliseconds / 1_000f
        // Keep the visemes still ahead and shift them to the current playback position.
        val timeline = session.payload
            .filter { it.endTimeSec > now }
            .map {
                // With now = 2.5, a viseme at 2.0–3.0 becomes 0.0–0.5 and one at 3.0–4.0
                // becomes 0.5–1.5.
                it.copy(
                    startTimeSec = (it.startTimeSec - now).coerceAtLeast(0f),
                    endTimeSec = it.endTimeSec - now,
                )
            }
        visemeDriver.setAudioVisemes(timeline)
    }

    private companion object {
        val VISEME_PREPARE_TIMEOUT = 10.seconds
    }
}

/**
 * One utterance a viseme session speaks: its host playback ([value]), the visemes timed on it
 * ([payload]), the job that follows it ([target]), the job that set its visemes ([visemeJob]) and
 * whether they were set ([flag]).
 */
internal class SpeakingClip(val value: VideoSession, val payload: List<Viseme>) {
    var target: Job? = null
    var visemeJob: Job? = null
    var flag = false
}
