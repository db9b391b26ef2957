package com.rentavo.presentation.features.chat

import com.rentavo.presentation.player.PlaybackSessionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ChatMessage
import unnamed.ConversationTransport
import unnamed.RentavoResponse

internal class RentavoPlaybackCoordinator(
    private val transport: ConversationTransport,
    private val playbackSession: PlaybackSessionHolder,
    private val replayProcessor: RentavoReplayMessageProcessor,
    private val scope: CoroutineScope,
    private val playback: RentavoPlaybackController,
    private val interrupter: LiveCaptionController,
    screenStopFlag: ServerVadCoordinator,
) {
    /**
     * With one buffered slot and DROP_OLDEST, emitting never suspends and tryEmit never fails; end
     * signals that arrive before a collector runs collapse into one.
     */
    private val _replayEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val replayEvents: SharedFlow<Unit> = _replayEvents.asSharedFlow()

    private var replayJob: Job? = null

    // Replay timeline state. `replayToken` is the requested token of the replay that muted
    // the remote playout. `replayOwned` records whether THIS coordinator muted the
    // subscription for replay and so must restore it. `replayHold` is the VAD hold kept
    // while a replay plays.
    private var replayToken: Int? = null
    private var replayOwned = false
    private val replayHold = ReplayVadHold(scope, screenStopFlag, this)

    // Token of the replay timeline currently owned by this coordinator; 0 when none.
    private var activeReplayToken = 0

    // Last token handed out; never reset, so every claim gets a fresh token.
    private var replaySequence = 0

    var isScreenStopped = false

    // A replay timeline is owned (a live clip waits unless the replay yields to it).
    val hasActiveReplay: Boolean get() = activeReplayToken != 0

    suspend fun clearLiveKitPlayoutState() {
        // A local replay is playing: stop it and leave the LiveKit subscription alone.
        if (isPlaybackActive()) {
            replayProcessor.stopPlayback()
            return
        }

        // Only a muted subscription needs cleanup.
        if (!transport.isPlayoutMuted.value) return
        interrupter.stopForHandoff()
        markPlayoutStopped()
    }

    /**
     * Stops a local replay if one is playing. Otherwise, when the remote playout is muted,
     * interrupts it, stops the transport playout and marks the playout stopped.
     */
    suspend fun interruptLiveKitPlayout() {
        if (isPlaybackActive()) {
            replayProcessor.stopPlayback()
            return
        }
        if (!transport.isPlayoutMuted.value) return
        interrupter.stopForHandoff()
        transport.stopPlayout()
        markPlayoutStopped()
    }

    // Clears the transport's playout flag.
    private suspend fun markPlayoutStopped() {
        transport.markPlayoutStopped()
    }

    fun isPlaybackActive(): Boolean = playback.state.value != LocalRentavoPlayback.Idle

    fun onScreenStarted() {
        isScreenStopped = false
        scope.launch { playback.onScreenStarted() }
    }

    fun onScreenStopped() {
        isScreenStopped = true
        scope.launch { playback.onScreenStopped() }
        // Abandon a pending replay watcher and drop everything the replay owns.
        replayJob?.cancel()
        // Zeroing the token makes any later release by an abandoned watcher or yield a no-op, so
        // no replay event is emitted.
        activeReplayToken = 0
        replayHold.release()
        replayToken = null
        replayOwned = false
    }

    /**
     * Yield an in-flight local replay timeline to a newer *live* response.
     * Returns whether the replay was yielded.
     */
    suspend fun yieldReplayToNewerLive(currentEpoch: Int?): Boolean {
        // Snapshot the token before suspending so the release below retires only this timeline,
        // even if a newer replay claims one meanwhile.
        val replayEpoch = activeReplayToken
        if (replayEpoch == 0) return false
        val latestToken = replayToken
        // Yield only to a live epoch, and only if this coordinator did not mute the subscription
        // or the epoch is newer than the replay's token. With token 3, epoch 4 yields and epoch 3
        // keeps the replay.
        val yieldsToNewerLive = currentEpoch != null &&
            (!replayOwned ||
                (latestToken != null && currentEpoch > latestToken))
        if (!yieldsToNewerLive) return false

        // The finally block releases ownership even if cancelling or stopping throws.
        try {
            replayJob?.cancel()
            replayProcessor.stopPlayback()
        } finally {
            releaseReplayOwnership(replayEpoch)
        }
        return true
    }

    /**
     * Retire the current local replay timeline exactly once. A stale token must not release
     * a newer timeline. Returns whether the timeline was released.
     */
    private suspend fun releaseReplayOwnership(token: Int): Boolean {
        // A stale token (older replay, or 0 after a screen stop or earlier release) is a no-op, so
        // each timeline is retired once.
        if (activeReplayToken != token) return false
        activeReplayToken = 0
        replayToken = null
        replayHold.release()
        // Unmute only a subscription this coordinator muted.
        if (replayOwned) {
            replayOwned = false
            transport.setRemotePlayoutMuted(false)
        }
        return true
    }

    /**
     * Replay a student message: claim a replay timeline, hold the VAD, stop current playback
     * and play the message.
     * Uses transport.isPlayoutMuted as the source of truth for LiveKit.
     */
    suspend fun replayMessage(
        message: ChatMessage,
        isNewestResponse: Boolean,
        currentReplayToken: Int?,
        isPlayoutMutedSnapshot: Boolean,
    ) {
        // The live muted state decides muting below; the caller's snapshot only gates the skip.
        val isPlayoutMuted = transport.isPlayoutMuted.value
        val isSameToken = message is RentavoResponse && currentReplayToken != null && message.messageIndex == currentReplayToken
        // Skip only a non-newest message whose stopId matches the current token and whose caller
        // saw the playout muted.
        val shouldSkipReplay = isPlayoutMutedSnapshot && !isNewestResponse && isSameToken
        if ((isPlayoutMuted || isPlaybackActive()) && shouldSkipReplay) {
            // Repeated replay of the same message while something plays: just stop the playout.
            interruptLiveKitPlayout()
            return
        }
        val acquiredToken = claimReplayTimeline(
            muteRemotePlayout = isPlayoutMuted,
            requestedToken = currentReplayToken,
        )
        try {
            // If the VAD hold cannot be taken, retire the just-claimed timeline. The finally
            // watcher then sees a zero token and does nothing.
            if (!replayHold.acquire()) {
                releaseReplayOwnership(acquiredToken)
                return
            }
            // A local replay already playing is left alone here; the remote playout is interrupted
            // only when none is.
            if (!isPlaybackActive()) {
                interruptLiveKitPlayout()
            }
            replayProcessor.playStopMessage(message, isNewestResponse)
        } finally {
            // Always watch for the end, even if playback throws, so the timeline is released.
            watchReplayEnd(acquiredToken)
        }
    }

    private suspend fun claimReplayTimeline(
        muteRemotePlayout: Boolean,
        requestedToken: Int?,
    ): Int {
        if (muteRemotePlayout) {
            transport.setRemotePlayoutMuted(true)
            replayOwned = true
            // A null requested token keeps the previous one.
            replayToken = requestedToken ?: replayToken
        }
        // Tokens start at 1, so 0 can mean "none".
        val token = ++replaySequence
        activeReplayToken = token
        return token
    }

    // Once the replay's playback ends, release the timeline for `token` and signal
    // `replayEvents`; with no pending request, do so right away.
    private suspend fun watchReplayEnd(token: Int) {
        if (activeReplayToken != token) return
        // Replace any earlier watcher so only one can release.
        replayJob?.cancel()
        val pendingRequest = playbackSession.playerFlowReadOnly.value
        if (pendingRequest == null) {
            if (releaseReplayOwnership(token)) _replayEvents.tryEmit(Unit)
            return
        }
        replayJob = scope.launch {
            // Wait until playback goes Idle or the pending request changes.
            playback.state.first { state ->
                state == LocalRentavoPlayback.Idle ||
                    playbackSession.playerFlowReadOnly.value != pendingRequest
            }
            if (releaseReplayOwnership(token)) _replayEvents.emit(Unit)
        }
    }
}
