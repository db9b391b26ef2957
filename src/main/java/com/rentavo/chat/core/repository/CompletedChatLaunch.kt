/*
 * Opens a completed chat: the repository is prepared for it first, then it is loaded, and a failed
 * load goes to the toast events.
 */
package com.rentavo.chat.core.repository

import unnamed.ChatData2 as ChatData
import kotlinx.coroutines.CoroutineScope

internal class CompletedChatLaunch(private val repository: ChatRepositoryImpl, private val chat: ChatData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.prepareChat(chat)
        repository.chatInitializer.loadCompletedChat(chat, CompletedChatEmitter(repository))
    }
}
