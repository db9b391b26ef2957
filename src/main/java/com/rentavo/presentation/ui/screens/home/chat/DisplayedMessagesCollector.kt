/*
 * Handles the list shown on screen by setting input availability and launching audio tracking.
 */
package com.rentavo.presentation.ui.screens.home.chat

import kotlinx.coroutines.launch
import unnamed.AppLogger

internal suspend fun ChatViewModelDelegate.onDisplayedMessages(
    messages: kotlin.collections.List<user.ChatMessage>,
) {
    val lastMessage = messages.lastOrNull()
    AppLogger.debug("last message on UI $lastMessage")

    // Input stays off for an empty list, a trailing placeholder, or a trailing pending audio
    // message.
    val isInputEnabled =
        lastMessage != null &&
            !(lastMessage is user.PlaceholderMessage) &&
            !((lastMessage is user.AudioMessage) && lastMessage.isPending)

    inputEnabledState.value = isInputEnabled

    // Launched separately, so this handler returns without waiting for tracking.
    scope.launch {
        trackDisplayedAudio(messages)
    }
}
