/*
 * Inserts a batch of rows in one transaction. It then re-reads the last User-type row of that
 * batch and writes it back with stars set to progressItemTimeStampToLook, which clears stars when
 * that is null.
 */
package com.rentavo.chat.core.data.database

import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo
import unnamed.ChatDbo

private suspend fun ChatLocalDataSource.insertMessagesAction(
    dbos: ArrayList<ChatDbo>,
    lessonUuid: String,
    progressItemTimeStampToLook: Int?
) {
    runTransaction {
        database.insertAll(dbos)
        // A batch with no User row skips the update.
        dbos.lastOrNull { it.chatType == ChatTypeDbo.User }?.let { lastChatUserMessageDbo ->
            val lastMessageDbo =
                database.getMessage(lastChatUserMessageDbo.messageNumber, lessonUuid)
                    ?: return@runTransaction

            val updatedLastMessage = lastMessageDbo.copy(
                stars = progressItemTimeStampToLook
            )

            database.insert(updatedLastMessage)
        }
    }

}
