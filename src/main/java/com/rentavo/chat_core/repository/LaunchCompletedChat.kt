/*
 * Handles a completion event, then connects the chat connector and relays each of its messages
 * into the chat status flow, all in one coroutine.
 */
package com.rentavo.chat_core.repository

import an.ChatCompletionEvent
import kotlinx.coroutines.launch

fun ChatRepositoryImpl.launchCompletedChat(event: ChatCompletionEvent) {
    scope.launch {
        handleCompletion(event)
        chatConnector.connect(event) { message -> _chatStatusFlow.emit(message) }
    }
}
