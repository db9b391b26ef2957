package com.rentavo.data.chat.datasource

import androidx.room.withTransaction
import kotlinx.coroutines.sync.withLock
import model.AudioMessage

suspend fun rentavoTopicSwitched(message: AudioMessage, lessonId: String) {
    // Same insertRentavoMessage call and mutex as rentavoMessageReceived, but for an AudioMessage.
    mutex.withLock {
        val entity = message.toChatEntity(lessonId)
        dao.db.withTransaction {
            dao.insertRentavoMessage(
                lessonId = lessonId,
                message = entity,
            )
        }
    }
}
