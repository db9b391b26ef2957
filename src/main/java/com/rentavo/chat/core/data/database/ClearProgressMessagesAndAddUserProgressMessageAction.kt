/*
 * Within one runTransaction block, calls clearProgressMessages and then inserts a new empty
 * UserProgress row for the lesson, with both timestamps set to the current time.
 */
package com.rentavo.chat.core.data.database

import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo
import unnamed.ChatDbo

private suspend fun ChatLocalDataSource.clearProgressMessagesAndAddUserProgressMessage(lessonUuid: String) {
    runTransaction {
        clearProgressMessages()
        val now = System.currentTimeMillis()
        val dbo = ChatDbo(
            timestamp = now,
            contentTimestamp = now,
            content = "",
            lessonUuid = lessonUuid,
            chatType = ChatTypeDbo.UserProgress
        )
        database.insert(dbo)
    }
}
