/*
 * Deletes all progress messages of one lesson from the chat database.
 */
package com.rentavo.chat.core.repository

internal suspend fun ChatRepositoryImpl.clearProgressMessagesAction(lessonId: String) {
    chatDatabase.clearProgressMessages(lessonId)
}
