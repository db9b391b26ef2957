/*
 * Runs the DAO's combined clear-and-add call for one lesson inside a single Room transaction.
 */
package com.rentavo.data.chat.datasource

import androidx.room.withTransaction

suspend fun clearProgressMessagesAndAddUserProgressMessage(lessonId: String) {
    dao.db.withTransaction {
        dao.clearProgressAndAddUserMessage(lessonId)
    }
}
