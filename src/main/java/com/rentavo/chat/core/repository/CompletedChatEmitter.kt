package com.rentavo.chat.core.repository

import unnamed.ChatCompletion

internal class CompletedChatEmitter(private val repository: ChatRepositoryImpl) : suspend (ChatCompletion) -> Unit {
    override suspend fun invoke(event: ChatCompletion) {
        // Forwards each completion unchanged to toastEvents, in arrival order.
        repository.toastEvents.emit(event)
    }
}
