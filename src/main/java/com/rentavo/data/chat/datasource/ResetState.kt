/*
 * Extension on ChatLocalDataSource that hands the lesson id to its cleaner's cleanupInactiveChats.
 */
package com.rentavo.data.chat.datasource

import com.rentavo.chat.core.data.database.ChatLocalDataSource

suspend fun ChatLocalDataSource.resetState(lessonId: String) {
    cleaner.cleanupInactiveChats(lessonId)
}
