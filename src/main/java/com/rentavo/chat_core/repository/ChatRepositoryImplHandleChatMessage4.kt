/*
 * Emits a chat message's microWinInfo type on the repository's microWinTypes flow.
 */
package com.rentavo.chat_core.repository

import an.ChatEvent
import an.ChatMessage

class ChatRepositoryImplHandleChatMessage4(
    private val message: ChatEvent,
    private val repository: ChatRepositoryImpl,
) {
    suspend operator fun invoke() {
        // Nothing is emitted when microWinInfo or its type is null.
        val type = (message as ChatMessage).microWinInfo?.type ?: return
        repository.microWinTypes.emit(type)
    }
}
