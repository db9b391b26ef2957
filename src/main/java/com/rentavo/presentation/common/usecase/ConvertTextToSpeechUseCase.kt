/*
 * Turns text into audio by passing it straight to the chat voice gateway and returning that
 * gateway's Result unchanged.
 */
package com.rentavo.presentation.common.usecase

import unnamed.AudioFile

internal class ConvertTextToSpeechUseCase(
    private val chatVoiceGateway: ChatVoiceGateway,
) {
    @Throws(Exception::class)
    suspend operator fun invoke(text: String): Result<AudioFile> =
        chatVoiceGateway.convertTextToSpeech(text)
}
