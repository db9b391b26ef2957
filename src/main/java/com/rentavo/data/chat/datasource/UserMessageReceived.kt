/*
 * Stores an incoming user message for a lesson, taking its audio file from any matching row saved
 * through stateDao.
 */
package com.rentavo.data.chat.datasource

import androidx.room.withTransaction
import kotlinx.coroutines.sync.withLock
import model.LessonRequest

suspend fun userMessageReceived(message: LessonRequest, lessonId: String) {
    // The lookup and insert run under the mutex that rentavoMessageReceived and
    // rentavoTopicSwitched also lock.
    mutex.withLock {
        // A locally stored user message replaces the audio file with its own one (or none)
        val messageWithAudioFile = stateDao.queryUserMessage(
            lessonUuid = lessonId,
            id = message.id,
        )
            ?.let { userMessage ->
                message.copy(audioFile = userMessage.audioPath?.audioFileFor())
            }
            ?: message
        // With no matching stateDao row, the incoming message is stored unchanged.
        val messageEntity = messageWithAudioFile.toChatEntity(lessonId)
        dao.db.withTransaction {
            dao.insertUserChatMessage(
                lessonId = lessonId,
                message = messageEntity,
            )
        }
    }
}
