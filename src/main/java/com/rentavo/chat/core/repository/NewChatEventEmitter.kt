package com.rentavo.chat.core.repository

import unnamed.ChatCompletion

internal class NewChatEventEmitter(private val repository: ChatRepositoryImpl) : suspend (ChatCompletion) -> Unit {
    override suspend fun invoke(event: ChatCompletion) {
        // Same forwarding as CompletedChatEmitter: each completion goes to toastEvents unchanged.
        repository.toastEvents.emit(event)
    }
}
