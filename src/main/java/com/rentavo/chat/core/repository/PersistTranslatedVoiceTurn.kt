package com.rentavo.chat.core.repository

import java.io.File

import kotlin.Result
import kotlin.Unit

import unnamed.Audio
import unnamed.LessonTurnEvent
import unnamed.Logger

private suspend fun ChatRepositoryImpl.persistTranslatedVoiceTurn(
    turnId: Int,
    audioMessage: Audio,
): Result<Unit> {
    var copiedFile: File? = null
    var committed = false
    try {
        return tryCatching {
            val currentLessonId = lessonIdState.value
                ?: error("no active lesson for the translated voice turn")
            val sourcePath = audioMessage.audioPath.path
            val ext = sourcePath.substringAfterLast('.', missingDelimiterValue = "")
            val destName = audioFileNamer.invoke(turnId, currentLessonId, ext)
            val file = fileStore.copyToFilesDir(sourcePath, destName)
            // Recorded before the insert so the finally block can delete the copy if the insert
            // throws.
            copiedFile = file
            chatDatabase.insertAudioMessage(
                lessonId = currentLessonId,
                localId = turnId,
                audioPath = file.absolutePath,
            )
            committed = true
            // Runs after committed is set, so a tracking failure returns a failure but keeps both
            // file and row.
            analyticsTracker.markResponseReceived(LessonTurnEvent(currentLessonId, turnId))
        }.onFailure { Logger.e(it, "persistTranslatedVoiceTurn failed") }
    } finally {
        // The copied file is only kept once the message row has been stored.
        if (!committed) {
            copiedFile?.let { fileStore.deleteQuietly(it) }
        }
    }
}
