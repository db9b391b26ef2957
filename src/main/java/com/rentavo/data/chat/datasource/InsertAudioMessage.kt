/*
 * Saves a user audio message through stateDao as a ChatUserEntity for the lesson, with the Audio
 * state and only the audio file's path.
 */
package com.rentavo.data.chat.datasource

import com.rentavo.data.database.data.chat.ChatUserLocalDBType
import entity.ChatUserEntity
import model.AudioMessageData

suspend fun insertAudioMessage(lessonId: String, audioMessage: AudioMessageData) {
    stateDao.insertUserMessage(
        ChatUserEntity(
            lessonUuid = lessonId,
            id = audioMessage.id,
            state = ChatUserLocalDBType.Audio,
            audioPath = audioMessage.audioFile.path,
        ),
    )
}
