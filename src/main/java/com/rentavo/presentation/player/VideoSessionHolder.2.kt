package com.rentavo.presentation.player

import com.rentavo.media.playback.isEnded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class VideoSessionHolder(
    private val sessionHolder: PlaybackSessionHolder,
    private val scope: CoroutineScope,
) {
    private val _session = MutableStateFlow<SessionState?>(null)
    val session = _session.asStateFlow()

    private val _playbackState = MutableStateFlow<PlaybackEvent>(PlaybackEvent.Idle)
    val playbackStateFlow = _playbackState.asStateFlow()

    private var sessionJob: Job? = null

    /**
     * Clearing the session means the next start always creates a new session, even for the same
     * id.
     */
    fun reset() {
        sessionJob?.cancel()
        sessionHolder.stop()
        _session.value = null
        _playbackState.value = PlaybackEvent.Idle
    }

    fun start(videoId: String) {
        val current = _session.value

        if (current != null) {
            val isSameVideo = current.videoId == videoId
            val isNotStopped = !_playbackState.value.isEnded()

            // Same video and not ended reuses the current session; Stopped restarts, Paused or
            // Ready resume, and other states are left alone.
            if (isSameVideo && isNotStopped) {
                when (_playbackState.value) {
                    PlaybackEvent.Stopped -> current.session.restart()

                    PlaybackEvent.Paused,
                    PlaybackEvent.Ready,
                    -> current.session.resume()

                    else -> Unit
                }
                return
            }
        }

        // Cancels the previous job before launching a new one, so only one job runs per holder.
        sessionJob?.cancel()

        val request =
            MediaRequest(
                uri = MediaUri(videoId),
            )

        val handle =
            sessionHolder.play(
                request = request,
                onStarted = {},
            )

        _session.value =
            SessionState(
                videoId = videoId,
                session = handle.session,
            )
        // Loading is published before the job starts, so observers never see the old state for the
        // new session.
        _playbackState.value = PlaybackEvent.Loading

        sessionJob =
            scope.launch {
                handle.startPlayback(this@VideoSessionHolder)
            }
    }
}
