/*
 * Copies a voice turn's audio into app file storage, stores it as a local user audio row for the
 * active lesson, then marks the turn as sent for analytics. Any failure is logged and returned as
 * a failed Result. The copied file is deleted unless the row insert succeeded.
 */
package com.rentavo.chat.core.repository

import java.io.File

import kotlin.Result
import kotlin.Unit

import com.rentavo.chat.core.data.database.dbos.ChatUserLocalTypeDbo
import unnamed.AudioRecord as Audio
import unnamed.ChatUserLocalEntity
import unnamed.ReplayKey as LessonTurnEvent
import unnamed.Logger

internal suspend fun ChatRepositoryImpl.persistTranslatedVoiceTurnAction(
    turnId: Int,
    audioMessage: Audio,
): Result<Unit> {
    var copiedFile: File? = null
    var committed = false
    try {
        return runCatching {
            val currentLessonId = lessonId.value
                ?: error("no active lesson for the translated voice turn")
            val sourcePath = audioMessage.audioPath.path
            // A source path without a dot gives an empty extension.
            val ext = sourcePath.substringAfterLast('.', missingDelimiterValue = "")
            val destName = audioFileNamer.buildFileName(turnId, currentLessonId, ext)
            val file = fileStore.copyToFilesDir(sourcePath, destName)
            copiedFile = file
            chatDatabase.userLocalDao.insert(
                ChatUserLocalEntity(0, currentLessonId, turnId, ChatUserLocalTypeDbo.Audio, null, file.absolutePath),
            )
            // Set before the analytics call, so an analytics failure still returns failure but
            // keeps the stored file.
            committed = true
            analyticsTracker.markMessageSentToServer(LessonTurnEvent(currentLessonId, turnId))
        }.onFailure { Logger.e(it, "persistTranslatedVoiceTurn failed") }
    } finally {
        // The copied file is only kept once the message row has been stored.
        if (!committed) {
            copiedFile?.let { fileStore.deleteFile(it) }
        }
    }
}
