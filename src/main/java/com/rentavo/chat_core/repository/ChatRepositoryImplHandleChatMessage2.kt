/*
 * Emits a payload-free Unit signal on the repository's messageUpdates flow.
 */
package com.rentavo.chat_core.repository

class ChatRepositoryImplHandleChatMessage2(
    private val repository: ChatRepositoryImpl,
) {
    suspend operator fun invoke() {
        repository.messageUpdates.emit(Unit)
    }
}
