/*
 * Removes a lesson's chat messages and chat state from a given message id onward, along with their
 * audio files. Message ids are grouped by type, turned into per-type file paths, deduplicated, and
 * each path is passed to the audio encoder for deletion.
 */
package com.rentavo.data.chat.datasource

import com.rentavo.data.database.data.chat.ChatDBType

import java.io.File

import logging.Logger

internal suspend fun ChatMessagesCleaner.deleteMessagesFromId(lessonUUID: String, fromId: Int) {
    val messagesFromId = chatDao.getMessagesFromId(lessonUUID, fromId).orEmpty()
    val idsByType = messagesFromId.groupBy { it.type }
        .mapValues { entry -> entry.value.map { message -> message.id } }

    // The rows must be read before this delete, because their types and ids are still needed
    // afterwards to build the file paths.
    chatDao.deleteFromId(lessonUUID, fromId)
    chatStateDao.deleteFromId(lessonUUID, fromId)

    // Only audio types have files, named by message id: user recordings as .wav, Rentavo's as .mp3.
    val uniqueAudioPaths = idsByType.flatMap { (type, ids) ->
        when (type) {
            ChatDBType.AUDIO_USER -> ids.map { "audio_records/chat/lessons/$lessonUUID/user_$it.wav" }
            ChatDBType.AUDIO_RENTAVO -> ids.map { "audio_records/chat/lessons/$lessonUUID/rentavo_$it.mp3" }
            else -> emptyList()
        }
    }.distinct()
    uniqueAudioPaths.forEach { path ->
        Logger.e("Clean audio files from path: $path")
        audioEncoder.deleteFile(File(path))
    }
}
