/*
 * Tracks one video playback by id on top of PlaybackSessionHolder and exposes the session and its
 * latest event. start reuses the current session for the same video or opens a tracked one. A
 * Start job then has a child Mirror job copy session events into playbackStateFlow until the
 * completion deferred resolves, and after that it stores the final event and clears the session.
 */
package com.rentavo.presentation.player

import com.rentavo.media.playback.isEnded
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.PlaybackEnded
import unnamed.PlaybackEvent
import unnamed.PlaybackIdle
import unnamed.PlaybackLoading
import unnamed.PlaybackPlaying
import unnamed.PlaybackReady
import unnamed.PlaybackRequest
import unnamed.PlaybackStopped
import unnamed.Url
import unnamed.VideoSession

class VideoSessionHolder(
    private val sessionHolder: PlaybackSessionHolder,
    private val scope: CoroutineScope,
) {
    private val _session = MutableStateFlow<SessionState?>(null)
    val session = _session.asStateFlow()

    private val _playbackState = MutableStateFlow<PlaybackEvent>(PlaybackIdle)
    val playbackStateFlow = _playbackState.asStateFlow()

    private var sessionJob: Job? = null

    fun reset() {
        // Cancelling first makes the pending await end by cancellation, so the PlaybackReady that
        // stop delivers does not overwrite the Idle state set below.
        sessionJob?.cancel()
        sessionHolder.stop()
        _session.value = null
        _playbackState.value = PlaybackIdle
    }

    fun start(videoId: String) {
        val current = _session.value

        if (current != null) {
            val isSameVideo = current.videoId == videoId
            val isNotStopped = !_playbackState.value.isEnded()

            // Same video and not ended reuses the current session; an ended one starts again, a
            // stopped (paused) or ready one resumes, and other states are left alone.
            if (isSameVideo && isNotStopped) {
                when (_playbackState.value) {
                    PlaybackEnded -> current.session.start()

                    PlaybackStopped,
                    PlaybackReady,
                    -> current.session.start()

                    else -> Unit
                }
                return
            }
        }

        // The old job is cancelled before playTracked releases its session, so it cannot clear the
        // session published below.
        sessionJob?.cancel()

        val request =
            PlaybackRequest(
                source = Url(videoId),
            )

        val handle =
            sessionHolder.playTracked(
                request = request,
                tryStartSpeech = { null },
            ).let { (session, completion) -> PlaybackHandle(session, completion) }

        _session.value =
            SessionState(
                videoId = videoId,
                session = handle.session,
            )
        _playbackState.value = PlaybackLoading

        sessionJob =
            scope.launch {
                // Passing this scope makes Mirror a child of sessionJob, so it is cancelled along
                // with it.
                Start(handle, this@VideoSessionHolder).run(this)
            }
    }

    /** Stops the playing video, else starts (or resumes) [videoId]. */
    fun togglePlayback(videoId: String) {
        // Stopping goes to the session directly; the resulting events reach playbackStateFlow
        // through Mirror.
        if (_playbackState.value == PlaybackPlaying) _session.value?.session?.stop() else start(videoId)
    }

    private class Start(
        private val config: PlaybackHandle,
        private val holder: VideoSessionHolder,
    ) {
        suspend fun run(scope: CoroutineScope) {
            val mirrorJob =
                scope.launch {
                    Mirror(
                        config = config,
                        holder = holder,
                    ).run()
                }

            // Resolves with the ended event from PlaybackSessionHolder's tracker, or with
            // PlaybackReady when that holder releases the session.
            val playbackEvent = (config.completion as CompletableDeferred<PlaybackEvent>).await()

            // The mirror collects a flow that never completes, so it has to be cancelled
            mirrorJob.cancelAndJoin()

            // Written after cancelAndJoin, so no late mirrored event can replace the final one.
            holder._playbackState.value = playbackEvent
            holder._session.value = null
        }
    }

    private class Mirror(
        private val config: PlaybackHandle,
        private val holder: VideoSessionHolder,
    ) {
        suspend fun run() {
            (config.session as VideoSession)
                .flow
                .collect(FlowCollector { holder._playbackState.value = it })
        }
    }

    /** The session the holder shows and the video it plays. */
    data class SessionState(val videoId: String, val session: VideoSession)
}
