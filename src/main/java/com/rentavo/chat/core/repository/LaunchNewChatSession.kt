package com.rentavo.chat.core.repository

import unnamed.ChatData

private suspend fun ChatRepositoryImpl.launchNewChatSession(
    chat: ChatData,
    inputAudioEnabled: Boolean,
) {
    // The chat is prepared before the stream is started.
    prepareChat(chat)
    val flow =
        chatEditor.startChatStream(
            chat,
            inputAudioEnabled,
            launchNewChatEventHandler(),
        )
    // collect suspends until the stream ends, so this call lasts the whole session.
    flow.collect { onNewChatStreamValue(it) }
}
