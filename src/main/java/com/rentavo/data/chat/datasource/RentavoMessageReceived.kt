package com.rentavo.data.chat.datasource

import androidx.room.withTransaction
import kotlinx.coroutines.sync.withLock
import model.LooraMessage

suspend fun rentavoMessageReceived(message: LooraMessage, lessonId: String) {
    // The mutex orders this insert against userMessageReceived and rentavoTopicSwitched, which lock
    // the same mutex.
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
