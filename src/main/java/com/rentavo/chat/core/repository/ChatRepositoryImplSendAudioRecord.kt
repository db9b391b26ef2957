/*
 * Sends a recorded audio message: copies the file into app storage, stores a local row, posts it,
 * tells analytics, and can queue a transcription.
 */
package com.rentavo.chat.core.repository

import com.rentavo.chat.core.data.database.dbos.ChatUserLocalTypeDbo
import com.rentavo.chat.model.UserMessageType
import unnamed.AudioRecord as Audio
import unnamed.AudioMessageDto
import unnamed.AudioPath
import unnamed.ChatUserLocalEntity
import unnamed.ReplayKey

internal suspend fun ChatRepositoryImpl.sendAudioRecord(
    chatId: String,
    audioRecord: Audio,
    transcribe: Boolean,
    messageType: UserMessageType
) {
    // Nothing is copied, stored or sent while an abort is in progress.
    if (chatState.rejectWhenAborting("sendAudioRecord")) return

    // Without an own-message index the send is dropped silently.
    val myMessageIndex = getMyMessageIndex() ?: return
    // The extension is the text after the last dot: "rec.m4a" gives "m4a".
    val audioPath = audioRecord.audioPath.path
    // Copy the recording into app storage under a per-message file name.
    val fileName = audioFileNamer.buildFileName(
        index = myMessageIndex,
        lessonUuid = chatId,
        extension = audioPath.substringAfterLast('.', ""),
    )
    val persistedFile = fileStore.copyToFilesDir(
        sourcePath = audioPath,
        destinationName = fileName,
    )

    val audioMessageDto = AudioMessageDto(
        audioPath = AudioPath(persistedFile.absolutePath),
        messageIndex = myMessageIndex,
        type = messageType,
    )
    chatDatabase.userLocalDao.insert(
        ChatUserLocalEntity(0, chatId, myMessageIndex, ChatUserLocalTypeDbo.Audio, null, persistedFile.absolutePath)
    )
    messageSender.postMessage(audioMessageDto)
    analyticsTracker.markMessageSentToServer(ReplayKey(chatId, audioMessageDto.messageIndex))
    if (transcribe) {
        // Appends this index to the chat's pending list: [3] plus 5 gives [3, 5].
        pendingTranscriptions[chatId] = pendingTranscriptions[chatId].orEmpty() + myMessageIndex
    }
}
