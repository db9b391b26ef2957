/*
 * Emits the given message into the repository's chat status flow.
 */
package com.rentavo.chat_core.repository

suspend fun ChatRepositoryImpl.launchNewChatCollector(message: String) {
    _chatStatusFlow.emit(message)
}
