package com.rentavo.presentation.features.chat

import java.util.concurrent.atomic.AtomicReference

/** One opening of a chat: compared by identity, so each opening is told from the others. */
class ChatKey

/**
 * The chat open now ([currentKey], which a chat view model takes when it is made and clears when
 * it ends, unless a newer chat has replaced it) and the one a return to the chat is expected for
 * ([pendingKey], consumed by the next chat view model).
 */
class CurrentChatHolder {
    @Volatile
    var currentKey: ChatKey? = null

    val pendingKey = AtomicReference<ChatKey?>(null)
}
