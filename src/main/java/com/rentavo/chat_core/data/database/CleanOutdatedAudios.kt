/*
 * Deletes expired lesson audio files and sets the audio path to null on their message rows. In
 * each chat, every message except the last five in list order is matched if its path is under the
 * lessons folder and its audio is older than five minutes. The matched files are deleted before
 * the rows are saved.
 */
package com.rentavo.chat_core.data.database

import java.io.File
import java.util.concurrent.TimeUnit
import storage.ChatStorage

private const val SHORT_TERM_MEMORY_LIMIT = 5
private const val AUDIO_FILE_LIFETIME_MINUTES = 5L
internal const val ACTIVE_LESSONS_AUDIOS_PATH = "audio_records/chat/lessons/"

suspend fun ChatStorage.cleanOutdatedAudios() {
    val messages = messagesDao.selectAllMessages()
    // At now = 600000 ms the threshold is 300000, so audio created at 299999 counts as expired.
    val expirationThreshold =
        System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(AUDIO_FILE_LIFETIME_MINUTES)
    messages
        .groupBy { it.chatId }
        .map { (_, chatMessages) ->
            // The most recent messages of every chat keep their audio
            chatMessages
                .dropLast(SHORT_TERM_MEMORY_LIMIT)
                .filter { it.audioPath.orEmpty().startsWith(ACTIVE_LESSONS_AUDIOS_PATH) }
                .filter { it.audioCreatedAt < expirationThreshold }
        }
        .flatten()
        .also { messagesToDelete ->
            if (messagesToDelete.isEmpty()) return@also
            messagesToDelete
                .mapNotNull { it.audioPath }
                .forEach { audioFileManager.delete(File(it)) }
            messagesDao.updateMessages(messagesToDelete.map { it.copy(audioPath = null) })
        }
}
