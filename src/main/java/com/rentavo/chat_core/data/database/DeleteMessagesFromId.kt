/*
 * Truncates a chat from message id fromId onward, along with its sent or sending pending messages
 * and the matching audio files. Rows are read before deletion to keep their ids and types, and
 * only text and voice messages map to audio paths.
 */
package com.rentavo.chat_core.data.database

import com.rentavo.chat_core.data.database.dbos.ChatTypeDbo
import java.io.File
import logging.AppLogger
import storage.ChatStorage

suspend fun ChatStorage.deleteMessagesFromId(
    chatId: String,
    fromId: Int,
) {
    // Read first, because these rows no longer exist after the delete calls below.
    val deletedMessages = messagesDao.selectMessagesWithIdGreaterOrEqualThan(chatId, fromId)
    val deletedMessagesIdsByType = deletedMessages
        .groupBy { it.type }
        .mapValues { (_, messages) -> messages.map { it.id } }
    messagesDao.deleteMessagesFromId(chatId, fromId)
    pendingMessagesDao.deleteSentOrSendingPendingMessagesFromId(chatId, fromId)
    deletedMessagesIdsByType
        .flatMapTo(LinkedHashSet<String>()) { (type, ids) ->
            when (type) {
                ChatTypeDbo.MESSAGE -> ids.map { audioPathProvider.messageAudioPath(it, chatId) }
                ChatTypeDbo.VOICE -> ids.map { audioPathProvider.voiceAudioPath(it, chatId) }
                ChatTypeDbo.LESSON -> emptyList()
                ChatTypeDbo.PRACTICE -> emptyList()
                ChatTypeDbo.MEMORY -> emptyList()
            }
        }
        .let { pathsToDelete ->
            pathsToDelete.forEach {
                AppLogger.log("Clean audio files from path: $it")
                audioFileManager.delete(File(it))
            }
        }
}
