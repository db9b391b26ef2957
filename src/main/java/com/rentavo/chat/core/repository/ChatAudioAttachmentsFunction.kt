/*
 * Forwards audio to play to the emitter when the instance is called.
 */
package com.rentavo.chat.core.repository

internal class ChatAudioAttachmentsFunction(
    private val receiver: AudioAttachmentEmitter,
) {
    suspend operator fun invoke(audio: AudioMessageToPlay) = receiver.emit(audio)
}
