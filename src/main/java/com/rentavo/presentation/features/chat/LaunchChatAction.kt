package com.rentavo.presentation.features.chat

import unnamed.ChatData

/**
 * Launches the chat with the supplied data and the flag read from the chat environment.
 */
class LaunchChatAction(
    private val delegate: ChatViewModelDelegate,
    private val data: ChatData
) {
    suspend fun invoke() {
        // The flag is read again on every launch, not cached here.
        val useServerVAD = delegate.chatEnvironment.isServerVadActive()
        delegate.chatRepository.launchNewChat(data, useServerVAD)
    }
}
