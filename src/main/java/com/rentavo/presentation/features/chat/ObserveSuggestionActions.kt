/*
 * Reacts when suggestion actions are switched on or off. Switching off may start suggestion
 * blinking, and both directions keep a one-shot audio-request flag in step with its payload.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AssistantResponse

private fun ChatViewModelDelegate.onSuggestionActionsChanged(isActive: Boolean) {
    val currentMessagesList = displayedChatMessages.upstream.value
    val assistantResponses = currentMessagesList.filterIsInstance<AssistantResponse>()
    val mostRecentAssistantResponse = assistantResponses.firstOrNull()
    // The first list element is treated as the latest message, so blinking needs an assistant
    // reply at the front.
    val isLastMessageFromAssistant = currentMessagesList.firstOrNull() is AssistantResponse

    if (!isActive && isLastMessageFromAssistant) {
        if (mostRecentAssistantResponse?.messageId == playbackManager.currentAudio?.messageId &&
            (isSuggestedAudioPlayingState.value || isInputEnabled.upstream.value)
        ) {
            if (!suggestionBlinkingState.value || suggestionBlinkJob?.isActive != true) {
                startSuggestionBlinking()
            }
        }
    }

    // The flag is set only if the payload was true while active, so switching off resets the
    // payload only after that.
    val payload = audioRequestState.payload as MutableStateFlow<Boolean>
    if (isActive && payload.value) {
        audioRequestState.flag = true
    } else if (!isActive && audioRequestState.flag) {
        payload.value = false
        audioRequestState.flag = false
    }
}
