/*
 * Under the owner's mutex, stores a UI chat request as a message built by RequestFactory, records
 * its id in scheduledIds and sends any pending suggestion for that id. insertRequestWithTimeout
 * runs afterwards, outside the lock.
 */
package com.rentavo.chat_core.repository

import an.ChatRequest
import an.UiChatRequest
import kotlinx.coroutines.sync.withLock
import r6.RequestFactory

class ChatRepositoryImplHandleUiChatMessage1(
    private val owner: ChatRepositoryImpl,
    private val uiRequest: ChatRequest,
) {
    suspend operator fun invoke(chatId: String) {
        owner.mutex.withLock {
            val message = RequestFactory.create(uiRequest as UiChatRequest, chatId)
            owner.chatMessageDao.insertRequest(chatId, message)
            owner.scheduledIds.add(uiRequest.id)
            // remove both fetches and drops the queued suggestion, so it is sent only once.
            owner.pendingSuggestions.remove(uiRequest.id)?.let { pendingSuggestion ->
                owner.sendPendingSuggestion(
                    chatId = chatId,
                    requestId = uiRequest.id,
                    suggestion = pendingSuggestion,
                )
            }
        }
        // timeout in milliseconds
        owner.chatMessageDao.insertRequestWithTimeout(chatId, uiRequest as UiChatRequest, 5000L)
    }
}
