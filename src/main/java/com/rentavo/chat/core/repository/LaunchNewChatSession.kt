/*
 * Prepares the chat, then starts its stream with a dispatcher on this repository and collects it
 * until it ends.
 */
package com.rentavo.chat.core.repository

import kotlinx.coroutines.flow.collect
import unnamed.ChatData2 as ChatData

internal suspend fun ChatRepositoryImpl.launchNewChatSession(
    chat: ChatData,
    inputAudioEnabled: Boolean,
) {
    prepareChat(chat)
    chatInitializer.startChatStream(
        chat,
        inputAudioEnabled,
        ChatEventDispatcher(this),
    ).collect()
}
