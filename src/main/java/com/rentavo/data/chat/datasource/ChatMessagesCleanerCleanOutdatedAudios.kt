package com.rentavo.data.chat.datasource

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Clears audio paths on each lesson's older messages, keeping the newest five untouched.
 */
internal suspend fun ChatMessagesCleaner.cleanOutdatedAudios() {
    val allMessages = chatDao.getAll().orEmpty()
    val fiveMinutesAgoMillis = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5)

    // Per lesson, only messages before the last five qualify: 8 messages give 3 candidates, 5 or
    // fewer give none.
    val messagesToUpdate = allMessages
        .groupBy { it.lessonUuid }
        .flatMap { (_, messages) ->
            // Усі повідомлення уроку, крім п'яти останніх
            val olderMessages = if (messages.size > 5) messages.take(messages.size - 5) else emptyList()

            // A null path becomes empty and never matches, so rows without audio are skipped.
            // Stored paths are absolute, so the lessons folder is looked for within them.
            val outdatedAudioMessages = olderMessages
                .filter {
                    val filePath = it.audioPath.orEmpty()
                    filePath.contains("audio_records/chat/lessons/")
                }
                .filter { it.updatedAt < fiveMinutesAgoMillis }

            outdatedAudioMessages
        }

    if (messagesToUpdate.isEmpty()) return

    messagesToUpdate.mapNotNull { it.audioPath }.forEach { path ->
        audioEncoder.deleteFile(File(path))
    }

    // Files are removed before this reset, because cleared rows no longer hold their paths.
    val resetMessages = messagesToUpdate.map { message ->
        message.copy(
            audioPath = null
        )
    }

    chatDao.updateAll(resetMessages)
}
