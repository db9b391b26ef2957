package com.rentavo.presentation.features.personalization

import com.rentavo.presentation.player.PlaybackSessionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.LessonPersonalizationMessage
import unnamed.MessageAudio

internal class PersonalizationRevealCoordinator(
    private val scope: CoroutineScope,
    private val uiState: MutableStateFlow<PersonalizationUiState>,
    private val player: PlaybackSessionHolder,
    private val revealCallback: suspend () -> Unit,
) {
    /**
     * Holds the running sequence so a replay can cancel it and a second start doesn't launch
     * another one.
     */
    private var revealJob: Job? = null

    private fun launchPersistSnapshot() {
        scope.launch {
            revealCallback.invoke()
        }
    }

    private suspend fun cancelSequence() {
        revealJob?.cancelAndJoin()
        revealJob = null
    }

    private suspend fun revealAndPlayMessages() {
        // The messages and audio map are read once, when the sequence starts. Messages without
        // audio are skipped.
        val snapshot = uiState.value
        snapshot.messages.forEach { message ->
            val audio = snapshot.audioByMessageId[message.id] ?: return@forEach
            playMessageAudio(message, audio)
        }
    }

    fun startSequentialRevealIfNeeded() {
        // A finished or cancelled job is replaced; an active one is left running.
        revealJob?.takeIf { it.isActive }?.let { return }
        revealJob =
            scope.launch {
                revealAndPlayMessages()
            }
    }

    private suspend fun playMessageAudio(
        message: LessonPersonalizationMessage,
        audio: MessageAudio,
    ) {
        // Messages already in played are skipped. latestPersistable keeps the first message stored
        // and is never overwritten.
        if (message.id in uiState.value.reveal.played) return
        uiState.update { currentState ->
            currentState.copy(
                reveal =
                    currentState.reveal.copy(
                        activeMessageId = message.id,
                        latestPersistable = currentState.reveal.latestPersistable ?: message,
                        played = currentState.reveal.played + message.id,
                    ),
            )
        }
        // Launched in the outer scope, so playback doesn't wait on the persist and cancelling the
        // reveal job leaves it running.
        launchPersistSnapshot()
        player.play(audio)
    }

    internal suspend fun handleReplay(
        messageId: String,
        preserveRevealedMessage: Boolean = true,
        playAudio: Boolean,
    ) {
        // An unknown id, or a message without audio, returns before the sequence is cancelled.
        val message = uiState.value.messages.firstOrNull { it.id == messageId } ?: return
        val audio = uiState.value.audioByMessageId[messageId] ?: return
        // Cancelling and joining first stops the sequence from marking or playing messages
        // alongside the replay.
        cancelSequence()
        // With preserveRevealedMessage set, the id leaves played so the call below plays it again.
        // Otherwise an already played message is skipped.
        uiState.update { currentState ->
            currentState.copy(
                reveal =
                    currentState.reveal.copy(
                        isRevealing = false,
                        played = if (preserveRevealedMessage) currentState.reveal.played - messageId else currentState.reveal.played,
                    ),
            )
        }
        if (playAudio) {
            playMessageAudio(message, audio)
        }
    }
}
