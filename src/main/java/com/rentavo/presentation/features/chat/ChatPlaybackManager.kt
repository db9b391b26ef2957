/*
 * Coordinates the chat screen's audio playback: live clips delivered by the transport, taps that
 * replay or stop a stored message, and message audio the repository attaches. Each play path stops
 * whatever is running with mic events suppressed. Where needed it waits for the mic to close and
 * the avatar host to be ready, then asks the player holder for a session and records it as the
 * active replay. A generation counter is bumped by each play request and by a hidden screen, so
 * suspended steps notice they were superseded and leave shared state to the newer call. The active
 * replay, the local playback handle and the jobs that follow a session feed the derived state
 * flows the screen observes.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.chat.core.di.TransportSessionCapabilitiesProvider
import com.rentavo.chat.core.repository.ChatRepositoryImpl
import com.rentavo.chat.core.repository.MessageAudioRepository
import com.rentavo.chat.model.Speaker
import com.rentavo.chat.transport.api.LiveAudioDelivery
import com.rentavo.chat.transport.api.VadControl
import com.rentavo.presentation.player.PlaybackSessionHolder
import com.rentavo.presentation.recorder.RecordingDelegate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ActiveReplay
import unnamed.AudioUrl
import unnamed.ByteArraySource
import unnamed.Caption
import unnamed.ChatMessage
import unnamed.ChatMessageResponse
import unnamed.ChatPlaybackHandle
import unnamed.LocalPlaybackHandle
import unnamed.LogHolder
import unnamed.MediaItem
import unnamed.RentavoResponse
import unnamed.MIC_CLOSE_TIMEOUT
import unnamed.ChallengeRef
import unnamed.DeliveredClip
import unnamed.BottomActionController
import unnamed.AudioMessageToPlay
import unnamed.LessonLevel
import unnamed.PlaybackRequest
import unnamed.PlaybackBuffering
import unnamed.PlaybackEnded
import unnamed.PlaybackError
import unnamed.PlaybackEvent
import unnamed.PlaybackIdle
import unnamed.PlaybackLoading
import unnamed.PlaybackPlaying
import unnamed.RetainedAudioCache
import unnamed.SessionCapabilities
import unnamed.VideoSession
import unnamed.toSource

/**
 * replayInput is the scope that every coroutine here is launched in and that the derived flows are
 * shared in, so cancelling it ends all session following.
 */
internal class ChatPlaybackManager(
    private val chatRepository: MessageAudioRepository,
    private val player: PlaybackSessionHolder,
    audioRecorder: RecordingDelegate,
    private val micController: BottomActionController,
    private val audioSettings: SuggestedReplyAudio,
    private val audioStore: ChatRepositoryImpl,
    private val avatarController: AvatarStateManager,
    replayInput: CoroutineScope,
    private val dependencies: TransportSessionCapabilitiesProvider,
    internal val chatData: ChatData,
    private val replayCallbacks: ServerVadCoordinator,
    internal val localPlayback: ChatPlaybackState,
    private val captionController: LiveCaptionController,
) : RentavoPlaybackController {
    var currentAudio: AudioMessageToPlay? = null
    val micState = audioRecorder.activeFlow
    private val chatId = chatData.lessonUuid
    private val scope = replayInput
    /**
     * With one slot of extra buffer, an emit returns without waiting on a slow subscriber; with no
     * subscriber at all the value is dropped.
     */
    private val liveEventsFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    internal val liveEvents: SharedFlow<Unit> = liveEventsFlow
    private val captureEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val captureEventUpdates: SharedFlow<Unit> = captureEvents
    /**
     * The replay that currently owns the player. It is set when a session starts and cleared by a
     * failed mic barrier, a stop tap, a hidden screen, or observeActiveSession once the session
     * ends.
     */
    private val activeChat = MutableStateFlow<ActiveReplay?>(null)
    internal val playbackStateFlow = activeChat.asStateFlow()
    internal val audioCache = RetainedAudioCache()
    internal val captionsHelper = PhraseSelectionManager(scope, chatId, chatRepository)
    /**
     * Message id of the active replay, or null when there is none; it is computed only while
     * subscribed and starts at null.
     */
    val replayStateFlow: StateFlow<Int?> = playbackStateFlow
        .map { it?.messageId }
        .stateIn(replayInput, SharingStarted.WhileSubscribed(), null)
    /**
     * Null until the first mapped value arrives, then true while a replay is active; repeated
     * values are filtered out.
     */
    val captureActiveFlow: StateFlow<Boolean?> = playbackStateFlow
        .map { it != null }
        .distinctUntilChanged()
        .stateIn(replayInput, SharingStarted.WhileSubscribed(), null)
    /**
     * Speaking needs both an active replay and a playing player; Idle needs no active replay and a
     * local state other than Preparing; every other mix is Loading. For example, an active replay
     * whose player is still buffering gives Loading, and so does no replay while a handle is
     * Preparing.
     */
    val rentavoSpeech: StateFlow<RentavoSpeech> = combine(
        playbackStateFlow,
        player.playingFlowReadOnly,
        localPlayback.playbackStateFlow,
    ) { active, isPlaying, local ->
        when {
            active != null && isPlaying -> RentavoSpeech.Speaking
            active == null && local != LocalRentavoPlayback.Preparing -> RentavoSpeech.Idle
            else -> RentavoSpeech.Loading
        }
    }.stateIn(
        replayInput,
        SharingStarted.WhileSubscribed(),
        run {
            val hasActive = playbackStateFlow.value != null
            val isPlaying = player.playingFlowReadOnly.value
            val isPreparing = localPlayback.playbackStateFlow.value == LocalRentavoPlayback.Preparing
            when {
                hasActive && isPlaying -> RentavoSpeech.Speaking
                !hasActive && !isPreparing -> RentavoSpeech.Idle
                else -> RentavoSpeech.Loading
            }
        },
    )
    override val state: StateFlow<LocalRentavoPlayback> get() = localPlayback.playbackStateFlow

    /**
     * Mirrors the current session into the local state, or waits for the avatar before a tutor
     * replay. It is cancelled whenever the handle is replaced or playback is stopped.
     */
    private var playbackJob: Job? = null
    /**
     * Replaced only through setPlayback and resetPlayback, which both release the previous handle.
     */
    private var playbackHandle: ChatPlaybackHandle? = null
    /**
     * Shows a live clip's captions; cancelling it stops the captions through followCaptions.
     */
    private var replayJob: Job? = null

    // Set while the player is being stopped or started so that mic events caused by it are ignored
    var suppressMicEvents = false

    // Incremented on every new playback so that older coroutines can tell they were superseded
    private var playbackGeneration = 0

    /**
     * Suspends until the avatar host is ready, then reports whether no newer playback began
     * meanwhile; false means the caller must not start playing.
     */
    suspend fun awaitAvatarFor(playbackGeneration: Int): Boolean {
        avatarController.host.awaitReady()
        return this@ChatPlaybackManager.playbackGeneration == playbackGeneration
    }

    /**
     * True only when confirmClosed finishes within MIC_CLOSE_TIMEOUT with a successful Result. On
     * timeout closed is null, so the log carries no exception; on a failed Result it carries that
     * failure.
     */
    suspend fun awaitMicClosedOrTimeout(label: String, confirmClosed: suspend () -> Result<Unit>): Boolean {
        val closed = withTimeoutOrNull(MIC_CLOSE_TIMEOUT) {
            confirmClosed()
        }

        if (closed != null && closed.isSuccess) {
            return true
        }

        LogHolder.e(closed?.exceptionOrNull(), "%s not played: mic not closed", label)
        return false
    }

    /**
     * Without server VAD no mic close is needed and only the generation is checked. If the mic
     * does not close, only the newest call clears the active replay, so a stale call cannot wipe a
     * newer one.
     */
    suspend fun awaitReplayMicBarrier(shouldCloseMic: Boolean, messageId: Int, playbackGeneration: Int): Boolean {
        if (!shouldCloseMic) return this@ChatPlaybackManager.playbackGeneration == playbackGeneration

        val micClosed = awaitMicClosedOrTimeout("Replay message=$messageId", replayCallbacks::closeCapture)

        if (!micClosed) {
            if (this@ChatPlaybackManager.playbackGeneration == playbackGeneration) activeChat.value = null
            return false
        }

        return this@ChatPlaybackManager.playbackGeneration == playbackGeneration
    }

    /**
     * The follow job is cancelled before the swap so it cannot write the old session's state over
     * Preparing; the previous handle is released only after the new one is in place.
     */
    internal fun setPlayback(handle: ChatPlaybackHandle?) {
        playbackJob?.cancel()
        playbackJob = null
        val previous = playbackHandle
        playbackHandle = handle
        localPlayback.playbackState.update { LocalRentavoPlayback.Preparing }
        previous.release()
    }

    internal fun cancelReplayWait() {
        replayJob?.cancel()
        replayJob = null
    }

    internal fun stopPlayback() {
        playbackJob?.cancel()
        playbackJob = null
        resetPlayback()
    }

    /**
     * Releasing an Empty handle (used by live clips) emits on localPlayback's capture events, and
     * releasing a local replay handle cancels its job. Idle and null need nothing.
     */
    private fun ChatPlaybackHandle?.release() {
        when (this) {
            ChatPlaybackHandle.Empty -> localPlayback.captureEvents.tryEmit(Unit)
            is LocalPlaybackHandle -> job.cancel()
            ChatPlaybackHandle.Idle, null -> {}
        }
    }

    /**
     * Maps each session event to the local state until the session flow ends or the calling job is
     * cancelled.
     */
    internal suspend fun followLocalPlayback(handle: VideoSession) {
        handle.flow.collectLatest { state ->
            localPlayback.playbackState.value = state.toLocalPlayback()
        }
    }

    /**
     * Resolution order: a location the message already carries (marked played at once), then for
     * tutor messages the location noted for its audio id, then the repository. A repository
     * failure is logged and gives null, and so does a message of any other type.
     */
    internal suspend fun getAudioToPlay(message: ChatMessage): LessonLevel? {
        val playbackLocation = when (message) {
            is RentavoResponse -> message.audioUrl
            is ChatMessageResponse -> message.audioPath
            else -> null
        }
        if (playbackLocation != null) {
            audioStore.markAudioPlayed((message as ChallengeRef).messageIndex, chatId)
            return playbackLocation
        }
        // A message that is neither a Rentavo nor a student response has no speaker, so there is no
        // audio for it.
        val speaker = when (message) {
            is RentavoResponse -> Speaker.Rentavo
            is ChatMessageResponse -> Speaker.Student
            else -> null
        } ?: return null
        // Only tutor messages with a known audio id can be resolved here; every other case falls
        // through to the repository.
        val resolvedLocation = (message as? RentavoResponse)?.let { response ->
            response.audioId?.let { captionsHelper.resolveAudioLocation(response.messageIndex, it) }
        }
        val location = resolvedLocation ?: run {
            val result = chatRepository.updateMessageAudioLocation(chatId, (message as ChallengeRef).messageIndex, speaker)
            result.exceptionOrNull()?.let { LogHolder.e(it, "Error while updating message audio location") }
            // This return leaves getAudioToPlay with null, not only the run block.
            result.getOrNull() ?: return null
        }
        return AudioUrl(url = location)
    }

    /**
     * Unlike stopPlayback this leaves playbackJob running; callers that need it gone cancel it
     * first.
     */
    internal fun resetPlayback() {
        val previous = playbackHandle
        playbackHandle = null
        localPlayback.playbackState.update { LocalRentavoPlayback.Idle }
        previous.release()
    }

    suspend fun playLiveClip(
        clip: DeliveredClip,
        closeCapture: suspend () -> Result<Unit>,
        canStart: () -> Boolean,
    ) {
        // Claiming a generation first makes every older play call that is still suspended fail its
        // generation checks.
        val generation = ++playbackGeneration
        val messageId = clip.messageId
        var started = false

        // The Empty handle puts the local state into Preparing; releasing it later emits a capture
        // event.
        setPlayback(ChatPlaybackHandle.Empty)
        localPlayback.setBlocking(false)
        try {
            // A replay is active or the player reports playing, so it is stopped with mic events
            // suppressed; the flag is reset even if stop throws.
            if (playbackStateFlow.value != null || player.playingFlowReadOnly.value) {
                audioSettings.reset()
                suppressMicEvents = true
                try {
                    player.stop()
                } finally {
                    suppressMicEvents = false
                }
                cancelReplayWait()
                liveEventsFlow.emit(Unit)
            }
            // player.stop() can suspend, so a newer call may have started in the meantime.
            if (playbackGeneration != generation) return

            if (!awaitMicClosedOrTimeout("Live clip idx=$messageId", closeCapture)) return

            avatarController.host.awaitReady()
            // Checked again after the avatar wait, which can be long; canStart lets the caller
            // veto a clip that is no longer wanted.
            if (playbackGeneration != generation || !canStart()) return

            val speed = micController.playbackSpeed.value
            val clipAudio = MediaItem(ByteArraySource(clip.payload), clip.items, speed, id = System.nanoTime())
            // Any speed other than 1.0 sets this flag: 0.8 gives true, 1.0 gives false.
            val isSpeedChanged = speed != 1.0f
            cancelReplayWait()
            suppressMicEvents = true
            val session = try {
                // The avatar says the clip when it can; otherwise the holder plays the audio itself.
                player.play(clipAudio.toPlaybackRequest()) { avatarController.host.openStream(clipAudio) }.also {
                    activeChat.value = ActiveReplay(messageId, it, isSpeedChanged, true)
                }
            } finally {
                suppressMicEvents = false
            }
            val captions = clip.entries
            // Cancels any caption job that was set while play was suspended, before this clip's
            // own job replaces it.
            cancelReplayWait()
            if (captions.isNotEmpty()) {
                replayJob = scope.launch { followCaptions(session, captions) }
            }
            // started is set only after both jobs are launched, so every earlier return or
            // exception leaves it false.
            playbackJob = scope.launch { followLocalPlayback(session) }
            started = true
            LogHolder.d("Chat playback: live clip message=$messageId speed=$speed")
        } finally {
            // Example: the mic fails to close and the call returns. Because no newer call exists,
            // stopPlayback releases the Empty handle and sets Idle. A superseded call leaves the
            // state to the newer one.
            if (!started && playbackGeneration == generation) {
                stopPlayback()
            }
        }
    }

    internal suspend fun playStopMessage(message: ChatMessage, isSlowMo: Boolean) {
        val startNanos = System.nanoTime()
        val generation = ++playbackGeneration
        val active = playbackStateFlow.value
        val previousPlaybackHandle = playbackHandle
        val messageId = (message as ChallengeRef).messageIndex
        // In read mode the capabilities provider is not consulted.
        val capabilities = if (chatData.isReadMode) {
            SessionCapabilities.Disabled
        } else {
            dependencies.current()
        }

        // Something must be stopped when a replay is active, a tutor replay is still pending on
        // its handle, or live delivery is enabled and the player is playing.
        val stopsCurrentPlayback = active != null ||
            previousPlaybackHandle is LocalPlaybackHandle ||
            (capabilities.liveAudioDelivery != LiveAudioDelivery.None && player.playingFlowReadOnly.value)
        // Tapping the message that is already replaying at the same speed stops it
        val isSameReplay = if (active != null && active.messageId == messageId && active.isSlowMo == isSlowMo) {
            true
        } else {
            // A match on a pending handle also counts, so a second tap before the avatar is ready
            // stops that replay too.
            previousPlaybackHandle is LocalPlaybackHandle &&
                previousPlaybackHandle.messageId == messageId &&
                previousPlaybackHandle.isSlowMo == isSlowMo
        }
        val shouldCloseMic = capabilities.vadControl == VadControl.Server
        // Capture stays blocked while something must be stopped or the mic closed, but not for a
        // stop tap; the finally block lifts it.
        localPlayback.setBlocking((stopsCurrentPlayback || shouldCloseMic) && !isSameReplay)
        val isRentavoMessage = message is RentavoResponse
        try {
            if (isSameReplay) {
                avatarController.host.stopPlayback(pauseAvatar = true)
            }
            if (isRentavoMessage && !isSameReplay) {
                // UNDISPATCHED starts restoring the replay data at once, before async returns; the
                // Deferred is handed to the new handle.
                val restore = scope.async(start = CoroutineStart.UNDISPATCHED) {
                    avatarController.restoreReplayData(messageId)
                }
                setPlayback(LocalPlaybackHandle(messageId, isSlowMo, restore))
            } else {
                stopPlayback()
            }

            if (stopsCurrentPlayback) {
                audioSettings.reset()
                suppressMicEvents = true
                try {
                    player.stop()
                } finally {
                    suppressMicEvents = false
                }
                cancelReplayWait()
                liveEventsFlow.emit(Unit)
                // isSameReplay implies stopsCurrentPlayback, so a stop tap always ends here, with
                // the handle already reset by stopPlayback.
                if (isSameReplay) {
                    if (playbackGeneration == generation) activeChat.value = null
                    return
                }
            }

            // Retained PCM is tried first, then the resolved location. A null location throws
            // IllegalStateException; for tutor messages the finally block turns it into a reset,
            // and the exception reaches the caller.
            val audio = retainedSource(message)
                ?: checkNotNull(getAudioToPlay(message)) { "Wrong message type $message" }.toSource()

            if (playbackGeneration != generation) return

            if (!awaitReplayMicBarrier(
                    shouldCloseMic = shouldCloseMic,
                    messageId = messageId,
                    playbackGeneration = generation,
                )
            ) return

            // Student audio plays straight away, at 0.8 for slow motion and 1.0 otherwise, without
            // waiting for the avatar.
            if (!isRentavoMessage) {
                val speed = if (isSlowMo) 0.8f else 1.0f
                cancelReplayWait()
                suppressMicEvents = true
                try {
                    val session = player.play(PlaybackRequest(source = audio, speed = speed))
                    activeChat.value = ActiveReplay(messageId, session, isSlowMo, false)
                } finally {
                    suppressMicEvents = false
                }
            } else {
                val label = "Replay of message=$messageId"
                // For tutor audio, playing waits until the avatar is ready and the generation
                // still matches; the step then keeps following the session, so cancelling
                // playbackJob ends the following.
                val replayWait: suspend () -> Unit = {
                    if (awaitAvatarFor(generation)) {
                        val speed = if (isSlowMo) 0.8f else 1.0f
                        cancelReplayWait()
                        suppressMicEvents = true
                        val session = try {
                            player.play(PlaybackRequest(source = audio, speed = speed)).also {
                                activeChat.value = ActiveReplay(messageId, it, isSlowMo, false)
                            }
                        } finally {
                            suppressMicEvents = false
                        }
                        LogHolder.d("Chat playback: replay message=$messageId started after ${(System.nanoTime() - startNanos) / 1_000_000} ms")
                        followLocalPlayback(session)
                    }
                }
                // UNDISPATCHED runs the body up to its first suspension before launch returns, so
                // the generation check happens immediately.
                playbackJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    if (playbackGeneration != generation) return@launch
                    try {
                        replayWait()
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the job ends as cancelled; any other failure
                        // is only logged.
                        throw e
                    } catch (error: Throwable) {
                        LogHolder.e(error, "%s failed", label)
                    }
                }
            }
            LogHolder.d("Chat playback: replay message=$messageId slow=$isSlowMo capabilities=$capabilities")
        } finally {
            // Only the newest call lifts the capture block. A Rentavo replay that never launched its
            // job is reset here so its handle does not stay in Preparing.
            if (playbackGeneration == generation) {
                localPlayback.setBlocking(false)
                // setPlayback at the start cleared playbackJob, so null here means the launch was
                // never reached, for example because the mic barrier failed.
                if (isRentavoMessage && !isSameReplay && playbackJob == null) {
                    resetPlayback()
                }
            }
        }
    }

    /**
     * Notes each message audio the repository attaches, as the suggestion blinking compares it, and
     * plays it: the avatar says it when it can, otherwise the holder plays the audio itself.
     */
    internal fun observeChatAudioMessages() {
        scope.launch {
            audioStore.audioAttachments.collect { audio ->
                currentAudio = audio
                // Each attachment plays at the speed set when it arrives; the flag on the replay
                // marks any speed other than 1.0.
                val line = MediaItem(audio.audioLocation.toSource(), audio.visemes, micController.playbackSpeed.value)
                val session = player.play(line.toPlaybackRequest()) { avatarController.host.openStream(line) }
                activeChat.value = ActiveReplay(audio.messageId, session, line.speed != 1.0f, true)
            }
        }
    }

    /** Clears the active replay once its session has ended, been released or failed. */
    internal fun observeActiveSession() {
        scope.launch {
            // collectLatest drops the wait for a replaced replay. compareAndSet clears the value
            // only if the same replay is still active, so a newer one set meanwhile stays.
            activeChat.collectLatest { active ->
                val session = active?.session ?: return@collectLatest
                session.flow.first { it == PlaybackEnded || it == PlaybackIdle || it is PlaybackError }
                activeChat.compareAndSet(active, null)
            }
        }
    }

    override suspend fun onScreenStarted() {}

    /** A hidden screen stops the replay and the local playback; pending replays see a newer generation. */
    override suspend fun onScreenStopped() {
        // The bump makes a pending avatar wait or mic barrier return false instead of starting
        // playback.
        ++playbackGeneration
        if (playbackStateFlow.value != null) {
            suppressMicEvents = true
            try {
                player.stop()
            } finally {
                suppressMicEvents = false
            }
        }
        cancelReplayWait()
        stopPlayback()
        activeChat.value = null
    }

    /** The clip's captions show from its start until its session ends, is released or fails. */
    private suspend fun followCaptions(session: VideoSession, captions: List<Caption>) {
        captionController.start(captions)
        try {
            session.flow.first { it == PlaybackEnded || it == PlaybackIdle || it is PlaybackError }
        } finally {
            // NonCancellable lets the captions be stopped even when this job is cancelled, for
            // example by cancelReplayWait.
            withContext(NonCancellable) { captionController.stop() }
        }
    }

    /** Whether the message's audio was played already (a replay marks it). */
    internal fun isAudioPlayed(messageIndex: Int): Boolean = audioStore.isAudioPlayed(messageIndex, chatId)

    /** A tutor message's audio id: the stream its audio came on, as the url lookup noted it. */
    private val RentavoResponse.audioId: String? get() = captionsHelper.audioIdOf(messageIndex)

    /**
     * Returns retained PCM only for a tutor message whose cached entry matches its current audio
     * id; any mismatch gives null, and the caller then resolves a location. A hit is marked
     * played.
     */
    internal suspend fun retainedSource(audioToPlay: ChatMessage): ByteArraySource? {
        val message = audioToPlay as? RentavoResponse ?: return null
        val messageId = message.messageIndex
        val audioHandle = message.audioId ?: return null
        val pcm = audioCache.byMessageId[messageId]?.takeIf { it.audioId == audioHandle }?.pcm ?: return null
        audioStore.markAudioPlayed(messageId, chatId)
        return ByteArraySource(pcm)
    }
}

/**
 * The local playback state a session's event shows: loading or buffering is Preparing, playing is
 * Playing, and a session that is ready, paused, ended, released or failed is Idle.
 */
private fun PlaybackEvent.toLocalPlayback(): LocalRentavoPlayback = when (this) {
    PlaybackLoading, PlaybackBuffering -> LocalRentavoPlayback.Preparing
    PlaybackPlaying -> LocalRentavoPlayback.Playing
    else -> LocalRentavoPlayback.Idle
}
