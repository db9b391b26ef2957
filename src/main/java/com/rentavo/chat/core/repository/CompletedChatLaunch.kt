package com.rentavo.chat.core.repository

import unnamed.ChatData
import unnamed.LaunchScope

internal class CompletedChatLaunch(private val repository: ChatRepositoryImpl, private val chat: ChatData) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // The chat is prepared before loadCompletedChat runs, and completions from loading go to
        // toastEvents.
        repository.prepareChat(chat)
        repository.chatEditor.loadCompletedChat(chat, CompletedChatEmitter(repository))
    }
}
