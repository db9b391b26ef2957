/*
 * Saves lesson info, writes the lesson audio to a per-lesson file named by message index, then
 * emits that file's absolute path.
 */
package com.rentavo.data.gateway

import chatmodels.AudioFile
import chatmodels.LessonInfo

suspend fun ChatRepositoryImpl.handleLessonAudio(
    lessonInfo: LessonInfo,
    lessonId: String,
) {
    chatDataSource.saveLessonInfo(lessonId, lessonInfo)
    // A null message index throws here, after the lesson info is already saved but before any file
    // is written.
    val index = lessonInfo.messageIndex!!
    // For lesson "7" and index 3, this gives audio_records/chat/lessons/7/rentavo_3.mp3.
    val fileName = "audio_records/chat/lessons/$lessonId/rentavo_$index.mp3"
    val absolutePath = fileReader.writeFile(lessonInfo.audioData, fileName).absolutePath
    audioFileFlow.emit(AudioFile(absolutePath))
}
