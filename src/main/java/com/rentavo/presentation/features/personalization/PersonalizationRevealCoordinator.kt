/*
 * Plays the personalization conversation one message at a time. revealAndPlayMessages walks the
 * queue from revealCursor, reveals each message at once or after its audio plays through the
 * avatar, and then shows the options. startSequentialRevealIfNeeded runs that walk in sequenceJob.
 * cancelSequence and handleReplay interrupt it, rewind the cursor to a message whose audio was
 * still loading, and restart it. The uiState and queueState flows are the shared state, and
 * launchPersistSnapshot follows every reveal change.
 */
package com.rentavo.presentation.features.personalization

import com.rentavo.presentation.features.avatar.AvatarHost
import com.rentavo.presentation.player.PlaybackSessionHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AudioUrl
import unnamed.ByteArraySource
import unnamed.LessonPersonalizationMessage
import unnamed.Logger
import unnamed.MediaItem
import unnamed.OptionsState
import unnamed.PersonalizationUiState
import unnamed.TimedStateUtils
import unnamed.TimedStateUtils.clearStateFor
import unnamed.Url
import unnamed.toLessonPersonalizationMessage

internal class PersonalizationRevealCoordinator(
    private val scope: CoroutineScope,
    private val uiState: MutableStateFlow<PersonalizationUiState>,
    internal val queueState: MutableStateFlow<OptionsState>,
    internal val player: PlaybackSessionHolder,
    internal val avatarController: AvatarHost,
    private val audioRepository: AudioBytesAwaiter,
    private val revealCallback: suspend () -> Unit
) {
    /**
     * Holds the running reveal loop; every check below treats an inactive job as no sequence.
     */
    internal var sequenceJob: Job? = null
    private var persistJob: Job? = null
    /**
     * Replay and sequential playback share this lock, so they never speak through the avatar at
     * the same time.
     */
    private val playbackMutex = Mutex()

    // While true, no reveal step or audio playback is started.
    public var active: Boolean = true

    /**
     * Returns whether a running sequence was cancelled. With none running it only stops the
     * player. handleReplay uses the result to decide whether to restart the reveal afterwards.
     */
    public suspend fun cancelSequence(): Boolean {
        val hadSequence = sequenceJob?.isActive == true

        if (!hadSequence) {
            player.stop()
            return false
        }

        // Clearing audioLoadingMessageId before cancelAndJoin means the cancelled message fails the
        // audioLoadingMessageId check in playMessageAudio's finally block, so it is not marked
        // revealed. Its queue index is rewound so the sequence replays it, and indexOf's -1 keeps
        // the current index.
        uiState.value.audioLoadingMessageId?.let { messageId ->
            queueState.update { state ->
                state.copy(revealCursor = state.messageIds.indexOf(messageId).takeIf { idx -> idx >= 0 } ?: state.revealCursor)
            }
            uiState.update { it.copy(audioLoadingMessageId = null) }
        }

        // awaiting means the queue is used up but the options are still hidden. For example, with
        // 3 messages, revealCursor 3 and hidden options, awaiting becomes true.
        val optionsVisible = uiState.value.optionsVisible
        queueState.update { state ->
            state.copy(awaiting = state.revealCursor >= state.messages.size && !optionsVisible)
        }

        sequenceJob?.cancelAndJoin()
        sequenceJob = null
        return hadSequence
    }

    public suspend fun handleReplay(
        messageId: String,
        forcePlay: Boolean,
        stopPreviousSequence: Boolean
    ) {
        // Only Rentavo-role entries can be replayed; an unknown id or a message without audio ends
        // the call with no change.
        val message = uiState.value.conversationEntries
            .firstOrNull { it.id == messageId && it.role == PersonalizationConversationRole.Rentavo }
            ?.toLessonPersonalizationMessage()
            ?: return
        val audioUrl = message.audio ?: return

        // In this mode nothing is played. The call stops the avatar and the player, clears this
        // message's timed state, and restarts the reveal only if one was running.
        if (stopPreviousSequence) {
            val wasRunning = sequenceJob?.isActive == true
            avatarController.stopPlayback(wasRunning)
            sequenceJob?.cancelAndJoin()
            sequenceJob = null
            player.stop()
            uiState.clearStateFor(messageId)
            if (wasRunning) {
                startSequentialRevealIfNeeded()
            }
            return
        }

        val hadSequence = cancelSequence()
        // A forced play runs at half speed and is flagged through isPlayingSlow.
        val frameRate = if (forcePlay) 0.5f else 1f
        var playbackFinished = false
        try {
            playbackMutex.withLock {
                uiState.update { it.copy(playingMessageId = messageId, isPlayingSlow = forcePlay) }
                // Returning inside withLock still releases the lock and runs the finally block,
                // with playbackFinished left false.
                if (active) {
                    return
                }
                // Use already downloaded bytes when available, else stream from the URL.
                val cached = audioRepository.pendingDownloads[audioUrl.url]
                    ?.takeIf { it.isCompleted && !it.isCancelled }
                    ?.getCompleted()
                val resolvedSource = if (cached == null) Url(audioUrl.url) else ByteArraySource(cached)
                val item = MediaItem(
                    source = resolvedSource,
                    visemes = message.visemes,
                    speed = frameRate,
                    id = System.nanoTime()
                )
                // The avatar speaks the item with its visemes, or the player plays its audio alone.
                // A failed playback is logged and still counts as finished, so the reveal flow
                // goes on.
                try {
                    avatarController.speak(item)
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (failure: IllegalStateException) {
                    Logger.warn(failure, "Playback failed for ${audioUrl.url}; continuing")
                }
            }
            playbackFinished = true
        } finally {
            // If the queue was awaiting, a finished replay shows the options itself. Otherwise a
            // sequence cancelled at the start is restarted and resumes from the rewound cursor.
            uiState.clearStateFor(messageId)
            if (playbackFinished && !active && queueState.value.awaiting) {
                queueState.update { it.copy(awaiting = false) }
                uiState.update { it.copy(optionsVisible = true) }
                revealCallback()
            } else if (hadSequence) {
                startSequentialRevealIfNeeded()
            }
        }
    }

    /**
     * Cancelling the earlier job before launching lets a new snapshot replace one still in
     * progress.
     */
    public fun launchPersistSnapshot() {
        persistJob?.cancel()
        persistJob = scope.launch { revealCallback() }
    }

    public suspend fun playMessageAudio(
        message: LessonPersonalizationMessage,
        audio: AudioUrl
    ) {
        // Starts true, so an early return, a cancellation or an error that propagates leaves the
        // message unrevealed in the finally block.
        var interrupted = true
        try {
            playbackMutex.withLock {
                if (active) {
                    return
                }
                // Waits up to the default timeout for downloaded bytes and streams the URL when
                // the wait yields none.
                val resolvedSource = audioRepository.awaitAudioBytes(
                    mediaUrl = audio.url,
                    timeoutMs = TimedStateUtils.defaultTimeout
                )?.let { ByteArraySource(it) }
                    ?: Url(audio.url)
                uiState.update { it.copy(playingMessageId = message.id, isPlayingSlow = false) }
                val item = MediaItem(
                    source = resolvedSource,
                    visemes = message.visemes,
                    speed = 1f,
                    id = System.nanoTime()
                )
                // Playback that ends, or fails, without being cancelled counts as not interrupted.
                try {
                    avatarController.speak(item)
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (failure: IllegalStateException) {
                    Logger.warn(failure, "Playback failed for ${audio.url}; continuing")
                }
                interrupted = false
            }
        } finally {
            // When the message is not revealed, only the playing marker is cleared, and only if it
            // still points at this message, so a replay that took over keeps its own marker.
            uiState.update { state ->
                if (!interrupted && !active && state.audioLoadingMessageId == message.id) {
                    state.copy(
                        revealedMessageIds = state.revealedMessageIds + message.id,
                        audioLoadingMessageId = null,
                        playingMessageId = null,
                        isPlayingSlow = false
                    )
                } else if (state.playingMessageId == message.id) {
                    state.copy(playingMessageId = null, isPlayingSlow = false)
                } else {
                    state
                }
            }
            if (!interrupted && !active) {
                launchPersistSnapshot()
            }
        }
    }

    public suspend fun revealAndPlayMessages() {
        var state = queueState.value
        while (state.revealCursor < state.messages.size) {
            if (active) return
            val message = state.messages[state.revealCursor]
            // The cursor moves on before playback, which is why cancelSequence must rewind an
            // interrupted message. For example, at cursor 1, message 1 plays while the cursor
            // already reads 2.
            queueState.update { it.copy(revealCursor = it.revealCursor + 1) }

            val audio = message.audio
            if (audio != null) {
                uiState.update { it.copy(audioLoadingMessageId = message.id) }
                launchPersistSnapshot()

                playMessageAudio(message, audio)
            } else {
                uiState.update { it.copy(revealedMessageIds = it.revealedMessageIds + message.id) }
                launchPersistSnapshot()
            }
            // active may have been set during playback; returning here leaves the options hidden
            // and the cursor on the next message.
            if (active) {
                return
            }
            state = queueState.value
        }

        uiState.update { it.copy(optionsVisible = true) }
        launchPersistSnapshot()
    }

    /**
     * Starts the loop only when playback is allowed, messages exist, the options are hidden and no
     * loop is running, so repeated calls start at most one loop.
     */
    public fun startSequentialRevealIfNeeded() {
        if (active) return
        if (queueState.value.messages.isEmpty()) return
        if (uiState.value.optionsVisible) return
        if (sequenceJob?.isActive == true) return

        sequenceJob = scope.launch {
            revealAndPlayMessages()
        }
    }
}
