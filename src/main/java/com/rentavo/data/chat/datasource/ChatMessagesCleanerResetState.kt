/*
 * Deletes the chat history of every lesson except the current one whose last message is over 48
 * hours old. It then clears the edit and animation flags on the remaining messages, empties the
 * chat state, and finally deletes each removed lesson's audio folder.
 */
package com.rentavo.data.chat.datasource

import java.io.File
import java.util.concurrent.TimeUnit

import logging.Logger

internal suspend fun ChatMessagesCleaner.resetState(currentLessonId: String) {
    val fortyEightHoursAgoMillis = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(48)

    // A lesson is judged by the last message of its group, in the order getAll returns them: if
    // that message was created 49 hours ago, the lesson is deleted; if 47 hours ago, it stays.
    val outdatedMessages = chatDao.getAll().orEmpty()
        .groupBy { it.lessonUuid }
        .filterKeys { it != currentLessonId } // Пропускаємо повідомлення поточного уроку
        .values
        .mapNotNull { it.lastOrNull() }
        .filter { it.createdAt < fortyEightHoursAgoMillis }
    outdatedMessages
        .distinctBy { it.lessonUuid }
        .forEach { message ->
            chatDao.deleteByLessonUuid(message.lessonUuid)
        }

    chatDao.cleanUp()

    val messagesToReset = chatDao.getMessagesWithActiveFlags().orEmpty().map { message ->
        message.copy(
            editMode = false,
            showMicroWinAnimation = false,
            showCoachmarkAnimation = false,
        )
    }
    messagesToReset.forEach { message ->
        chatDao.update(message)
    }
    chatStateDao.clear()

    val uniqueLessonIds = outdatedMessages
        .distinctBy { it.lessonUuid }
    uniqueLessonIds.forEach { message ->
        val path = "audio_records/chat/lessons//${message.lessonUuid}"
        Logger.e("Clean audio files from path: $path")
        audioEncoder.deleteFile(File(path))
    }
}
