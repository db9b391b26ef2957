/*
 * Points a stored lesson message at its audio file and marks its audio as received.
 */
package com.rentavo.data.chat.datasource

import model.LessonInfo

suspend fun rentavoAudioReceived(lessonInfo: LessonInfo, lessonId: String) {
    // A null id ends the call before createFile runs.
    val id = lessonInfo.id ?: return
    val file = fileReader.createFile(
        directory = lessonInfo.directory,
        file = "audio_records/chat/lessons/$lessonId/rentavo_$id.mp3",
    )
    // If no stored message matches, createFile has already run but nothing is updated.
    dao.getMessage(lessonId, id)
        ?.let { message ->
            dao.updateMessage(
                message.copy(
                    audioPath = file.absolutePath,
                    audioReceived = true,
                ),
            )
        } ?: return
}
