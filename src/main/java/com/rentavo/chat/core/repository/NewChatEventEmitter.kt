/*
 * Passes a failed stream start on to the repository's toast events, where the screen shows it.
 */
package com.rentavo.chat.core.repository

import unnamed.StartFailedState

internal class NewChatEventEmitter(private val repository: ChatRepositoryImpl) : suspend (StartFailedState) -> Unit {
    override suspend fun invoke(event: StartFailedState) {
        repository.toastEvents.emit(event)
    }
}
