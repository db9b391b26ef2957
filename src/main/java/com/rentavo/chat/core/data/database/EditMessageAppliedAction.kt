/*
 * Cuts a lesson's history back after an edit: cleaner deletes rows from messageNumber on,
 * clearProgressMessages is called, and an empty UserProgress row stamped with the current time is
 * inserted.
 */
package com.rentavo.chat.core.data.database

import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo
import unnamed.ChatDbo

private suspend fun ChatLocalDataSource.editMessageAppliedAction(
    lessonUuid: String,
    messageNumber: Int
) {
    cleaner.deleteMessagesFromId(lessonUuid, messageNumber)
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
