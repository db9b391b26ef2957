/*
 * Syncs the message list with the chat interactor, using the current chatArgs.
 */
package com.rentavo.presentation.ui.screens.home.chat

import a8.ChatMessage

    internal suspend fun ChatViewModelImpl.trackChatMessages(messages: List<ChatMessage>) {
    chatInteractor.syncMessages(messages, chatArgs)
}
