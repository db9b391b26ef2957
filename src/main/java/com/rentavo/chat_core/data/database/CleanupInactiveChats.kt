/*
 * Clears chats other than the active one once their first stored message is over 48 hours old, and
 * resets pending state. Stale chats lose their pending messages, the remaining pending rows are
 * rewritten as not pending, and pending submissions are emptied. Each stale chat's audio folder
 * under the lessons path is deleted.
 */
package com.rentavo.chat_core.data.database

import java.io.File
import java.util.concurrent.TimeUnit
import logging.AppLogger
import storage.ChatStorage

private const val INACTIVE_CHAT_MESSAGE_LIFETIME_HOURS = 48L

suspend fun ChatStorage.cleanupInactiveChats(
    activeChatId: String,
) {
    val inactivityThreshold =
        System.currentTimeMillis() - TimeUnit.HOURS.toMillis(INACTIVE_CHAT_MESSAGE_LIFETIME_HOURS)
    val inactiveChatsMessages = messagesDao.selectAllMessages()
        .groupBy { it.chatId }
        .filterKeys { it != activeChatId }
        .mapNotNull { it.value.firstOrNull() }
        .filter { it.createdAt < inactivityThreshold }
    inactiveChatsMessages
        .distinctBy { it.chatId }
        .forEach { messagesDao.deletePendingMessages(it.chatId) }
    messagesDao.clearPendingMessages()
    val messagesToDelete = messagesDao.selectAllPendingMessages()
        .map { it.copy(pendingMessageId = null, isPending = false) }
    messagesToDelete.forEach { messagesDao.updateMessage(it) }
    pendingMessagesDao.clearPendingSubmissions()
    // Audio folders of the inactive chats
    inactiveChatsMessages
        .distinctBy { it.chatId }
        .map { it.chatId }
        .forEach {
            val path = "${ACTIVE_LESSONS_AUDIOS_PATH}/$it"
            AppLogger.e("Clean audio files from path: $path")
            audioFileManager.delete(File(path))
        }
}
