package com.rentavo.data.chat.datasource

import androidx.room.withTransaction
import model.LooraMessage

suspend fun rentavoMessageReceivedStopAnimation(message: LooraMessage, lessonId: String) {
    // Unlike rentavoMessageReceived, this path takes no mutex, only the transaction.
    val entity = message.toChatEntity(lessonId)
    dao.db.withTransaction {
        dao.insertRentavoMessageStopAnimation(
            lessonId = lessonId,
            message = entity,
        )
    }
}
