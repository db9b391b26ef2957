package com.rentavo.avatar.integration.core.impl

import com.rentavo.avatar.visemes.core.impl.VisemesSynchronizerImpl
import com.rentavo.domain.usecase.SmoothTransitionUseCase
import com.rentavo.media.playback.impl.PlaybackSessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ChatSession
import unnamed.FailedResult
import unnamed.FailedVideoSession
import unnamed.LogHolder
import unnamed.MediaItem
import unnamed.PlaybackStopped
import unnamed.PrepareResult
import unnamed.PrepareTimeouts
import unnamed.ReadyState
import unnamed.SpeechState
import unnamed.ToStringBuilder
import unnamed.VideoSession
import unnamed.toPlaybackRequest

/**
 * Viseme-mode avatar session: plays through a host playback session and drives the viseme
 * layer on top of it.
 */
internal class VisemeAvatarSession(
    private val readiness: VisemeReadiness,
    private val visemeDriver: VisemesSynchronizerImpl,
    private val useCase: SmoothTransitionUseCase,
    private val playback: PlaybackSessionManager,
    private val scope: CoroutineScope,
) : ChatSession {
    /** The newest speaking session. */
    private var currentSession: ToStringBuilder? = null
    private var pendingJob: Job? = null
    private var active = true
    private val readyState = MutableStateFlow<SpeechState>(SpeechState.Idle)
    override val playerState: StateFlow<SpeechState> = readyState

    override fun speak(mediaItem: MediaItem): VideoSession {
        val host =
            try {
                playback.openSession(mediaItem.toPlaybackRequest())
            } catch (t: Throwable) {
                LogHolder.logger.error(t, "viseme: the host session failed to start")
                return FailedVideoSession(t)
            }
        // Hand the item's id to the viseme driver before the new session starts.
        visemeDriver.clipId = mediaItem.id
        // The previous session's viseme job is cancelled first; stopSpeaking is only launched, not
        // awaited, before the new session is started.
        currentSession?.let {
            it.target?.cancel()
            scope.launch { visemeDriver.stopSpeaking() }
        }
        val session = ToStringBuilder(host, mediaItem.kind)
        // Assigned before startSpeaking is launched, so the new session is already the current one
        // when the driver checks it.
        currentSession = session
        scope.launch { visemeDriver.startSpeaking(host, session) }
        return host
    }

    override fun play() {
        visemeDriver.resumePreloading()
    }

    override fun pause() {
        visemeDriver.pausePreloading()
    }

    override fun setActive(playWhenReady: Boolean) {
        // Read by isCurrent, so while false resync does nothing.
        active = playWhenReady
        // Stop speaking immediately.
        if (!playWhenReady) currentSession?.target?.cancel()
        scope.launch { visemeDriver.applyActive(playWhenReady) }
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
    fun isCurrent(session: ToStringBuilder) =
        currentSession === session &&
            session.value.state.value is PlaybackStopped &&
            readiness.readyView.value &&
            active

    suspend fun prepare(): PrepareResult {
        pendingJob = scope.launch { visemeDriver.prepare() }
        readiness.start()
        // A null result means the viseme load did not finish within PrepareTimeouts.VISEME.
        val ready = withTimeoutOrNull(PrepareTimeouts.VISEME) { readiness.awaitReady() }
        if (ready == null) {
            LogHolder.logger.warn("avatar: viseme prepare timed out after %s; playing through the host", PrepareTimeouts.VISEME)
            // Published on the player state; the host session still plays, only without visemes.
            readyState.value = FailedResult("viseme_prepare_timeout")
            return PrepareResult.HostOnly
        }
        readyState.value = ReadyState(false)
        return PrepareResult.Ready
    }

    /** Restarts the current session's viseme job if that session is still current. */
    fun resync() {
        // No session yet means nothing to restart.
        val session = currentSession ?: return
        if (!isCurrent(session)) return
        session.flag = true
        // The old job is cancelled before target is replaced, so one session never runs two viseme
        // jobs.
        session.target?.cancel()
        session.target = scope.launch { visemeDriver.resync(session) }
    }
}
