package com.rentavo.chat.core.repository

import com.rentavo.chat.core.data.database.dbos.ChatUserLocalTypeDbo
import com.rentavo.chat.model.UserMessageType
import unnamed.Audio
import unnamed.AudioMessageDto
import unnamed.AudioPath
import unnamed.ChatUserLocalEntity
import unnamed.ReplayKey

/**
 * Stores the recording and a local row, then requests a reply. Returns without sending when the
 * chat state says skip or no message index is available.
 */
internal suspend fun ChatRepositoryImpl.sendAudioRecord(
    chatId: String,
    audioRecord: Audio,
    transcribe: Boolean,
    messageType: UserMessageType
) {
    if (chatState.shouldSkip("sendAudioRecord")) return

    val myMessageIndex = getMyMessageIndex() ?: return
    // The extension is the text after the last dot; a path without a dot gives an empty extension.
    val audioPath = audioRecord.audioPath.path
    // Copy the recording into app storage under a per-message file name.
    val fileName = audioFileNamer.name(
        index = myMessageIndex,
        chatId = chatId,
        extension = audioPath.substringAfterLast('.', ""),
    )
    val persistedFile = remoteConfig.copyToFilesDir(
        sourcePath = audioPath,
        destinationName = fileName,
    )

    val audioMessageDto = AudioMessageDto(
        audioPath = AudioPath(persistedFile.absolutePath),
        messageIndex = myMessageIndex,
        messageType = messageType,
    )
    // The local row is written before requestReply, so it remains even if sending throws.
    chatDatabase.messageDatabase.insertEntity(
        entity = ChatUserLocalEntity(
            chatId = chatId,
            idx = myMessageIndex,
            type = ChatUserLocalTypeDbo.Audio,
            audioPath = persistedFile.absolutePath,
        )
    )
    messageSender.requestReply(audioMessageDto)
    analytics.markMessageSentToServer(ReplayKey(chatId, audioMessageDto.messageIndex))
    // Indexes queue up per chat; each send appends, so earlier pending indexes are kept.
    if (transcribe) {
        pendingTranscriptions[chatId] = pendingTranscriptions[chatId].orEmpty() + myMessageIndex
    }
}
