package com.rentavo.presentation.features.chat

import unnamed.RentavoResponse

/**
 * The suggestion under the tutor's newest message: the hint, the text input and the suggested-reply
 * button show it; the reply options and a full audio stop hide it.
 */
internal class ChatSuggestions(private val delegate: ChatViewModelDelegate) {
    fun show() {
        val message = delegate.displayedChatMessages.value.lastOrNull { it is RentavoResponse } as? RentavoResponse ?: return
        delegate.chatRepository.suggestionRepository.showSuggestionFor(message.messageIndex)
    }

    fun hide() {
        delegate.chatRepository.suggestionRepository.selectedMessageIndex.value = null
    }
}
