/*
 * Sets audioPath and turns isAudio on for an existing message, then returns the written copy; a
 * missing row is logged as an error and returns null without writing.
 */
package com.rentavo.chat.core.data.database

import unnamed.ChatDbo
import unnamed.Logger

private suspend fun ChatLocalDataSource.updateMessageAudioPathAction(
    lessonUuid: String,
    messageNumber: Int,
    audioPath: String
): ChatDbo? {
    val dbo = database.getMessage(messageNumber, lessonUuid)
    if (dbo == null) {
        Logger.e("Failed attaching audio to message, message not found, id= $messageNumber")
        return null
    }

    val updatedDbo = dbo.copy(audioPath = audioPath, isAudio = true)
    database.insert(updatedDbo)
    return updatedDbo
}
