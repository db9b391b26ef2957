package com.rentavo.presentation.features.personalization

import com.rentavo.presentation.features.avatar.AvatarHost
import com.rentavo.presentation.player.PlaybackSessionHolder
import com.rentavo.presentation.player.playToCompletion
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
import unnamed.ComponentButtons
import unnamed.LessonPersonalizationMessage
import unnamed.Logger2
import unnamed.MediaItem
import unnamed.OptionsState
import unnamed.PersonalizationUiState
import unnamed.PlaybackError
import unnamed.TimedStateUtils
import unnamed.UiUtils
import unnamed.Url

public class PersonalizationRevealCoordinator(
    private val scope: CoroutineScope,
    private val uiState: MutableStateFlow<PersonalizationUiState>,
    private val queueState: MutableStateFlow<OptionsState>,
    private val player: PlaybackSessionHolder,
    private val avatarController: AvatarHost,
    private val audioRepository: AudioBytesAwaiter,
    private val revealCallback: suspend () -> Unit
) {
    private var sequenceJob: Job? = null
    private var persistJob: Job? = null
    private val playbackMutex = Mutex()

    // While true, no reveal step or audio playback is started.
    public var active: Boolean = true

    /**
     * Returns whether a reveal sequence was running. With none running, it only stops the player.
     */
    public suspend fun cancelSequence(): Boolean {
        val hadSequence = sequenceJob?.isActive == true

        if (!hadSequence) {
            player.stop()
            return false
        }

        // Clearing playingMessageId before cancelAndJoin means the cancelled message fails the
        // playingMessageId check in playMessageAudio's finally block, so it is not marked
        // revealed. Its queue index is rewound so the sequence replays it, and indexOf's -1 keeps
        // the current index.
        uiState.value.playingMessageId?.let { messageId ->
            queueState.update { state ->
                state.copy(index = state.optionIds.indexOf(messageId).takeIf { idx -> idx >= 0 } ?: state.index)
            }
            uiState.update { it.copy(playingMessageId = null) }
        }

        // awaiting is true only when the queue is exhausted but the options are not yet shown,
        // e.g. index 3 of 3 options.
        val optionsVisible = uiState.value.optionsVisible
        queueState.update { state ->
            state.copy(awaiting = state.index >= state.options.size && !optionsVisible)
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
        val message = uiState.value.conversationEntries
            .firstOrNull { it.entryId == messageId && it.role == PersonalizationConversationRole.Rentavo }
            ?.let { entry -> UiUtils.toLessonMessage(entry) }
            ?: return
        val audioUrl = message.audio ?: return

        // This path only stops playback and restarts a reveal that was running. It does not play
        // the requested message.
        if (stopPreviousSequence) {
            val wasRunning = sequenceJob?.isActive == true
            avatarController.stopPlayback(wasRunning)
            sequenceJob?.cancelAndJoin()
            sequenceJob = null
            player.stop()
            TimedStateUtils.clearStateFor(uiState, messageId)
            if (wasRunning) {
                startSequentialRevealIfNeeded()
            }
            return
        }

        val hadSequence = cancelSequence()
        // Forced replays play at half speed, matching slowPlayback.
        val frameRate = if (forcePlay) 0.5f else 1f
        var playbackFinished = false
        try {
            // The shared mutex keeps a replay and a reveal step from driving the player at once.
            playbackMutex.withLock {
                uiState.update { it.copy(audioPlayingMessageId = messageId, slowPlayback = forcePlay) }
                avatarController.speak()
                // This return leaves handleReplay itself. playbackFinished stays false, so the
                // finally block skips the options reveal.
                if (active) {
                    return
                }
                // Use already downloaded bytes when available, else stream from the URL.
                val cached = audioRepository.prefetcher.pendingDownloads[audioUrl.url]
                    ?.takeIf { it.isCompleted && !it.isCancelled }
                    ?.getCompleted()
                val resolvedSource = if (cached == null) Url(audioUrl.url) else ByteArraySource(cached)
                val item = MediaItem(
                    source = resolvedSource,
                    visemes = message.visemes,
                    frameRate = frameRate,
                    token = System.nanoTime()
                )
                val playbackResult = player.playToCompletion(
                    source = ComponentButtons.createSource(item),
                    onStarted = { avatarController.playVisemes(item) },
                    onInterrupted = {}
                )
                // A failed playback is logged and still counts as finished, so the reveal flow
                // goes on.
                if (playbackResult is PlaybackError) {
                    Logger2.warn(playbackResult.cause, "Playback failed for ${audioUrl.url}; continuing")
                }
            }
            playbackFinished = true
        } finally {
            TimedStateUtils.clearStateFor(uiState, messageId)
            // After a finished replay with an exhausted queue, the options are shown here instead
            // of restarting the sequence.
            if (playbackFinished && !active && queueState.value.awaiting) {
                queueState.update { it.copy(awaiting = false) }
                uiState.update { it.copy(optionsVisible = true) }
                revealCallback()
            } else if (hadSequence) {
                startSequentialRevealIfNeeded()
            }
        }
    }

    public fun launchPersistSnapshot() {
        // Only the latest snapshot job stays live.
        persistJob?.cancel()
        persistJob = scope.launch {}
    }

    public suspend fun playMessageAudio(
        message: LessonPersonalizationMessage,
        audio: AudioUrl
    ) {
        var interrupted = false
        try {
            playbackMutex.withLock {
                avatarController.speak()
                if (active) {
                    return
                }
                // Waits up to the default timeout for downloaded bytes, else streams from the URL.
                val resolvedSource = audioRepository.awaitAudioBytes(
                    mediaUrl = audio.url,
                    timeoutMs = TimedStateUtils.defaultTimeout
                )?.let { ByteArraySource(it) }
                    ?: Url(audio.url)
                uiState.update { it.copy(audioPlayingMessageId = message.id, slowPlayback = false) }
                val item = MediaItem(
                    source = resolvedSource,
                    visemes = message.visemes,
                    frameRate = 1f,
                    token = System.nanoTime()
                )
                val playbackResult = player.playToCompletion(
                    source = ComponentButtons.createSource(item),
                    onStarted = { avatarController.playVisemes(item) },
                    onInterrupted = { interrupted = true }
                )
                if (playbackResult is PlaybackError) {
                    Logger2.warn(playbackResult.cause, "Playback failed for ${audio.url}; continuing")
                }
            }
        } finally {
            // A message is marked revealed only if playback was not interrupted and it is still
            // the playing message. Otherwise only the audio flags it owns are cleared.
            uiState.update { state ->
                if (!interrupted && !active && state.playingMessageId == message.id) {
                    state.copy(
                        revealedMessageIds = state.revealedMessageIds + message.id,
                        playingMessageId = null,
                        audioPlayingMessageId = null,
                        slowPlayback = false
                    )
                } else if (state.audioPlayingMessageId == message.id) {
                    state.copy(audioPlayingMessageId = null, slowPlayback = false)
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
        while (state.index < state.options.size) {
            if (active) return
            val message = state.options[state.index]
            // The index advances before playback, so a cancelled step is rewound by
            // cancelSequence.
            queueState.update { it.copy(index = it.index + 1) }

            val audio = message.audio
            if (audio != null) {
                uiState.update { it.copy(playingMessageId = message.id) }
                launchPersistSnapshot()

                playMessageAudio(message, audio)
            } else {
                uiState.update { it.copy(revealedMessageIds = it.revealedMessageIds + message.id) }
                launchPersistSnapshot()
            }
            if (active) {
                return
            }
            // The queue is re-read each pass because cancelSequence or a replay may change it.
            state = queueState.value
        }

        uiState.update { it.copy(optionsVisible = true) }
        launchPersistSnapshot()
    }

    public fun startSequentialRevealIfNeeded() {
        if (active) return
        if (queueState.value.options.isEmpty()) return
        if (uiState.value.optionsVisible) return
        // Only one sequence runs at a time.
        if (sequenceJob?.isActive == true) return

        sequenceJob = scope.launch {
            revealAndPlayMessages()
        }
    }
}
