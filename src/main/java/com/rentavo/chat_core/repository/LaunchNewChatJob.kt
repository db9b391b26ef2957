/*
 * Prepares the chat, then collects the settings chat flow using handlers bound to this repository.
 */
package com.rentavo.chat_core.repository

import chat.ChatCompletionEvent

private suspend fun ChatRepositoryImpl.launchNewChatJob(chatParams: ChatCompletionEvent) {
    prepareChat(chatParams)
    settingsService.chatFlow(chatParams, launchNewChatBlock(this))
        .collect(launchNewChatCollector(this))
}
