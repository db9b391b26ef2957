/*
 * Reacts to a new message list by logging the last message, setting whether input is enabled, and
 * launching a sync of the list through observeChatMessagesLaunch.
 */
package com.rentavo.presentation.ui.screens.home.chat

import a8.ChatMessage
import a8.PendingMessage
import sc.AppLog
import com.rentavo.presentation.ui.core.launchSafely

internal suspend fun ChatViewModelImpl.handleChatMessages(messages: List<ChatMessage>) {
    val logger = AppLog.instance
    logger.debug("last message on UI " + messages.lastOrNull())
    // An empty list gives a null last message, which enables input here until the empty check
    // below turns it off.
    isInputEnabled.value = messages.lastOrNull() !is PendingMessage
    launchSafely(
        onError = logger::e,
        block = { observeChatMessagesLaunch(messages) },
    )
    if (messages.isEmpty()) isInputEnabled.value = false
}
