/*
 * Keeps one playback session at a time and publishes it, its latest event and a playing flag as
 * state flows. playTracked releases any previous session, opens the new one from a speech starter
 * or the playback service, and launches a PlayTracked job that mirrors the session's events until
 * an ended event, which completes the returned deferred and releases the session. releaseCurrent
 * completes a pending deferred with PlaybackReady, so awaiters are also answered when a session is
 * replaced or stopped. events follows whichever session playerFlow holds.
 */
package com.rentavo.presentation.player

import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.isEnded
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import unnamed.ChatConfig
import unnamed.LogHolder
import unnamed.PlaybackEvent
import unnamed.PlaybackLoading
import unnamed.PlaybackPlaying
import unnamed.PlaybackReady
import unnamed.PlaybackRequest
import unnamed.VideoSession

class PlaybackSessionHolder(
    private val playbackService: PlaybackSessionManager,
    private val scope: CoroutineScope,
    playbackConfig: ChatConfig,
) {
    val playerFlow = MutableStateFlow<VideoSession?>(null)
    val playerFlowReadOnly: StateFlow<VideoSession?> = playerFlow.asStateFlow()
    val statusFlow = MutableStateFlow<PlaybackEvent>(PlaybackReady)
    val statusFlowReadOnly: StateFlow<PlaybackEvent> = statusFlow.asStateFlow()
    val playingFlow = MutableStateFlow(false)
    val playingFlowReadOnly: StateFlow<Boolean> = playingFlow.asStateFlow()

    /**
     * The events of whichever player is current, switching when it changes; a slow collector makes
     * the producer wait instead of losing items.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val events: Flow<PlaybackEvent> = playerFlowReadOnly
        .transformLatest { with(Special) { transform(it) } }
        .flowOn(playbackConfig.default)
        .buffer(Channel.BUFFERED, BufferOverflow.SUSPEND)

    /**
     * Checked by identity in PlayTracked so events from a replaced session are dropped.
     */
    var currentPlayer: VideoSession? = null
    private var trackingJob: Job? = null
    /**
     * Completed with the ended event by the tracker, or with PlaybackReady by releaseCurrent,
     * whichever comes first.
     */
    private var completion: CompletableDeferred<PlaybackEvent>? = null

    fun play(request: PlaybackRequest, tryStartSpeech: () -> VideoSession? = { null }): VideoSession =
        playTracked(request, tryStartSpeech).first

    /**
     * Plays request with no speech starter to try first: the playback service opens the session
     * (what the view models call to play a clip or a synthesized reply).
     */
    fun playWithFallback(request: PlaybackRequest): VideoSession = play(request)

    fun playTracked(
        request: PlaybackRequest,
        tryStartSpeech: () -> VideoSession?,
    ): Pair<VideoSession, CompletableDeferred<PlaybackEvent>> {
        LogHolder.logger.debug("Playback holder: play source=" + request.source::class.simpleName + " speed=" + request.speed)
        // Releasing first cancels the old tracker and answers its deferred before the new session
        // is published.
        releaseCurrent()
        val outcome = runCatching { tryStartSpeech() }
        outcome.exceptionOrNull()?.let {
            LogHolder.logger.error(it, "speech starter failed; playing through the host")
        }
        // Fall back to the playback service when the speech starter failed or gave no session
        val player: VideoSession = outcome.getOrNull() ?: playbackService.openSession(request)
        val done = CompletableDeferred<PlaybackEvent>()
        // Set before the tracker launches, so the tracker's first event passes the identity check.
        currentPlayer = player
        completion = done
        playerFlow.value = player
        statusFlow.value = PlaybackLoading
        trackingJob = scope.launch { PlayTracked(player, this@PlaybackSessionHolder, done).run() }
        return player to done
    }

    fun releaseCurrent() {
        trackingJob?.cancel(null)
        trackingJob = null
        // complete has no effect on a deferred already completed with an ended event, so that
        // result is kept.
        completion?.complete(PlaybackReady)
        completion = null
        currentPlayer?.release()
        currentPlayer = null
        playerFlow.value = null
    }

    fun stop() {
        // Does nothing when no session is current; otherwise it also resets the playing flag and
        // status, which releaseCurrent leaves as they are.
        if (currentPlayer == null) return
        LogHolder.logger.debug("Playback holder: stop")
        releaseCurrent()
        playingFlow.value = false
        statusFlow.value = PlaybackReady
    }

    internal class PlayTracked(
        private val video: VideoSession,
        private val holder: PlaybackSessionHolder,
        private val completion: CompletableDeferred<PlaybackEvent>,
    ) {
        suspend fun run() {
            video
                .flow
                .collect { event ->
                    if (holder.currentPlayer !== video) return@collect
                    holder.statusFlow.value = event
                    if (event is PlaybackPlaying) holder.playingFlow.value = true
                    // The deferred is completed before releaseCurrent, so awaiters get the ended
                    // event rather than PlaybackReady; releaseCurrent cancels this very job, but
                    // the assignments after it still run because they do not suspend.
                    if (event.isEnded()) {
                        completion.complete(event)
                        holder.releaseCurrent()
                        holder.playingFlow.value = false
                        holder.statusFlow.value = PlaybackReady
                    }
                }
        }
    }

    private object Special {
        suspend fun FlowCollector<PlaybackEvent>.transform(value: VideoSession?) {
            // A null session emits nothing, so events stays silent until a session is published.
            val events = value?.flow ?: emptyFlow()

            emitAll(events)
        }
    }
}
