/*
 * Saves a text message, tagged with the current user id, for the lesson remotely and then locally,
 * returning early when no user id exists.
 */
package com.rentavo.data.gateway

import com.rentavo.data.chat.datasource.ChatLocalDataSource
import model.TextMessage

internal suspend fun ChatRepositoryImpl.sendTextMessage(lessonId: String, text: String, isFinal: Boolean) {
    val userId = getUserId() ?: return
    val textMessage = TextMessage(text, isFinal, userId)
    this.remote.saveTextMessage(lessonId, textMessage)
    (this.localDataSource as ChatLocalDataSource).saveRecord(textMessage)
}
