package com.rentavo.avatar.integration.core.impl

import com.rentavo.avatar.visemes.core.impl.VisemesSynchronizerImpl
import com.rentavo.domain.usecase.SmoothTransitionUseCase
import com.rentavo.media.playback.isTerminal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import unnamed.MultiRoleHolder2
import unnamed.Playing
import unnamed.VideoSession
import unnamed.Viseme3

class VisemeAvatarSession(
    private val readiness: VisemeReadiness,
    private val visemeDriver: VisemesSynchronizerImpl,
    private val useCase: SmoothTransitionUseCase,
    private val scope: CoroutineScope,
) {
    private var currentSession: MultiRoleHolder2? = null

    var isReady: Boolean = false
        private set

    suspend fun prepare() {
        scope.launch {
            readiness.readyView.collect { isReady = it }
        }
        val ready = scope.async { readiness.awaitReady() }
        ready.await()
    }

    fun resync() {
        val session = currentSession ?: return
        scope.launch {
            // Checked again inside the coroutine because speak may replace the session before it
            // runs.
            if (!isCurrent(session)) return@launch
            val snapshot = session.target as VideoSession
            // Milliseconds to seconds, so 2500 ms becomes 2.5.
            val now = snapshot.progress.value.position.inWholeMilliseconds / 1_000f
            // Keep the visemes still ahead and shift them to the current playback position.
            @Suppress("UNCHECKED_CAST")
            val timeline = (session.payload as List<Viseme3>)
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
    }

    fun setActive(active: Boolean) {
        scope.launch {
            val heavyModeEnabled = useCase.isHeavyModeEnabled()
            // Heavy mode keeps resources on deactivation, so reactivation only needs play and
            // resync; otherwise they are released and restarted.
            if (!active) {
                visemeDriver.clearAudioVisemes()
                if (!heavyModeEnabled) readiness.release()
            } else if (heavyModeEnabled) {
                visemeDriver.play()
                resync()
            } else {
                readiness.start()
                visemeDriver.play()
                readiness.awaitReady()
            }
        }
    }

    fun speak(playback: VideoSession, session: MultiRoleHolder2) {
        currentSession?.let {
            scope.launch {
                visemeDriver.framesLoop()
            }
        }
        currentSession = session
        scope.launch {
            // Follow the playback state until it reaches a terminal state.
            playback.state.transformWhile { state ->
                if (state is Playing && !session.inSync) {
                    resync()
                }
                emit(state)
                // The terminal state is still emitted, then collection stops.
                !state.isTerminal()
            }.collect()
            // A later speak call may have replaced currentSession; only the session that is still
            // current tears down and clears it.
            if (currentSession === session) {
                (session.job as Job?)?.cancel()
                visemeDriver.framesLoop()
                currentSession = null
            }
        }
    }

    fun isCurrent(session: MultiRoleHolder2): Boolean =
        currentSession === session
}
