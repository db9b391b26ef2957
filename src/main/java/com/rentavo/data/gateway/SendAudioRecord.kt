/*
 * Copies a finished recording into a per-lesson, per-user file obtained from the encoder. It then
 * sends an AudioRecord pointing at that copy to the remote store, and afterwards saves it locally.
 */
package com.rentavo.data.gateway

import audio.AudioEncoder
import com.rentavo.data.chat.datasource.ChatLocalDataSource
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import model.AudioFile
import model.AudioRecord
import recording.Recording
import streams.Streams

internal suspend fun ChatRepositoryImpl.sendAudioRecord(lessonId: String, request: Recording) {
    // With no user id, nothing is copied, sent or stored.
    val userId = getUserId() ?: return
    // For example, lessonId "L1" and userId "7" give "audio_records/chat/lessons/L1/user_7.wav".
    val audioPath = "audio_records/chat/lessons/$lessonId/user_$userId.wav"
    val convertedFile = (this.encoder as AudioEncoder).getFile(audioPath)
    // Copy the recorded audio into the lesson's own file
    FileInputStream(File(request.audioFile.path)).use { inputStream ->
        FileOutputStream(convertedFile).use { outputStream ->
            Streams.copy(inputStream, outputStream)
        }
    }
    val audioRecord = AudioRecord(userId, AudioFile(convertedFile.absolutePath))
    // The remote save runs first, so if it throws, the local save is never reached.
    this.remote.saveAudioRecord(lessonId, audioRecord)
    (this.localDataSource as ChatLocalDataSource).saveRecord(audioRecord)
}
