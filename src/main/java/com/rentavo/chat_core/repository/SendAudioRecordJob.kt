/*
 * Copies a recording into audio storage under a name built from a new local index, stores a local
 * audio row, and sends the message to the chat API. Returns early when nextFileIndex yields null;
 * with updateHistory, the index is also appended to the chat's audioByChat entry.
 */
package com.rentavo.chat_core.repository

import chat.UserAudioMessage

import com.rentavo.chat_core.data.database.dbos.ChatUserLocalTypeDbo
import com.rentavo.chat_core.models.UserMessageType

import database.ChatUserMessageDbo

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import media.AudioPath

import recorder.AudioRecording

private suspend fun ChatRepositoryImpl.sendAudioRecordJob(
    chatId: String,
    recording: AudioRecording,
    messageType: UserMessageType,
    updateHistory: Boolean
) {
        // Step 1: Prepare the message
        val userLocalId = nextFileIndex() ?: return
        val destFile = audioStorage.fileFor(audioFileNames.audioFileName(userLocalId, chatId))
        // The copy completes and both streams close before the row is inserted; a failing copy
        // throws and skips both insert and send.
        File(recording.source.path).also { source ->
            FileInputStream(source).use { input ->
                FileOutputStream(destFile).use { output ->
                    input.copyTo(output, DEFAULT_BUFFER_SIZE)
                }
            }
        }
        val path = destFile.absolutePath

        val message: UserAudioMessage = UserAudioMessage(
            AudioPath(path),
            userLocalId,
            messageType,
        )


        // Step 2: Store locally and post to backend
        chatMessageDao.insertMessage(
            ChatUserMessageDbo(
                chatId = chatId,
                type = ChatUserLocalTypeDbo.Audio,
                userId = userLocalId,
                audioPath = path
            )
        )
            chatApi.sendAudio(message,chatId)

        if(updateHistory) {
            // Builds a new list from the existing one, starting empty for a chat's first
            // recording.
            audioByChat[chatId] = (audioByChat[chatId] ?: emptyList()) + userLocalId
        }

}
