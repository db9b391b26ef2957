/*
 * Extension on ChatLocalDataSource that passes the lesson id and message id on to its cleaner.
 */
package com.rentavo.data.chat.datasource

import com.rentavo.chat.core.data.database.ChatLocalDataSource

suspend fun ChatLocalDataSource.deleteMessagesFromId(lessonId: String, id: Int) {
    cleaner.deleteMessagesFromId(lessonId, id)
}
