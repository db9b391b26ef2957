package com.rentavo.presentation.features.chat

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import unnamed.ChatSuggestion
import unnamed.RentavoResponse

/**
 * The suggestion under the tutor's newest message: the hint, the text input and the suggested-reply
 * button show it; the reply options and a full audio stop hide it. The reply options are every
 * suggestion stored for that message, more of which are asked for as they open.
 */
internal class ChatSuggestions(private val delegate: ChatViewModelDelegate) {
    private fun newest() = delegate.displayedChatMessages.value.lastOrNull { it is RentavoResponse } as? RentavoResponse

    fun show() {
        val message = newest() ?: return
        delegate.chatRepository.suggestionRepository.showSuggestionFor(message.messageIndex)
    }

    fun hide() {
        delegate.chatRepository.suggestionRepository.selectedMessageIndex.value = null
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val options: Flow<List<ChatSuggestion>> = delegate.displayedChatMessages
        .map { messages -> messages.lastOrNull { it is RentavoResponse }?.messageIndex }
        .distinctUntilChanged()
        .flatMapLatest { index ->
            val lesson = delegate.chatRepository.lessonId.value
            if (index == null || lesson == null) flowOf(emptyList())
            else delegate.chatRepository.suggestionRepository.optionsFor(lesson, index)
        }

    /** Asks the server for more suggestions of the tutor's newest message (up to six are kept). */
    suspend fun requestOptions() {
        val message = newest() ?: return
        val lesson = delegate.chatRepository.lessonId.value ?: return
        delegate.chatRepository.suggestionRepository.requestMoreFor(lesson, message.messageIndex)
    }
}
