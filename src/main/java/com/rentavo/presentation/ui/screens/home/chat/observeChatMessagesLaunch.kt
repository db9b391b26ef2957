/*
 * Launches trackChatMessages for the given messages through launchSafely, passing no error
 * handler.
 */
package com.rentavo.presentation.ui.screens.home.chat

import a8.ChatMessage
import com.rentavo.presentation.ui.core.launchSafely

    internal suspend fun ChatViewModelImpl.observeChatMessagesLaunch(messages: List<ChatMessage>) {
    launchSafely(
        block = { trackChatMessages(messages) },
    )
}
