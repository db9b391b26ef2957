/*
 * Passes each failed completed-chat load on to the repository's toast events.
 */
package com.rentavo.chat.core.repository

import unnamed.CompletedChatLoadFailed

internal class CompletedChatEmitter(private val repository: ChatRepositoryImpl) : suspend (CompletedChatLoadFailed) -> Unit {
    override suspend fun invoke(event: CompletedChatLoadFailed) {
        repository.toastEvents.emit(event)
    }
}
