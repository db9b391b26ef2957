/*
 * Calls the DAO's startUserSpeaking and then finishUserSpeaking for the same chat, back to back
 * and in that order.
 */
package com.rentavo.chat_core.repository

class ChatRepositoryImplHandleStartUserSpeakingAction1(
    private val repository: ChatRepositoryImpl,
) {
    suspend operator fun invoke(chatId: String) {
        repository.chatMessageDao.startUserSpeaking(chatId)
        repository.chatMessageDao.finishUserSpeaking(chatId)
    }
}
