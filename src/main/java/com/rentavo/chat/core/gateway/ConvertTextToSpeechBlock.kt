/*
 * Requests spoken audio for a fixed text from the feedback API and wraps the returned audio blob
 * in Base64Data.
 */
package com.rentavo.chat.core.gateway

import unnamed.Base64Data
import unnamed.LoginData
import unnamed.TextPronunciationRequestDto

internal class ConvertTextToSpeechBlock(
    private val gateway: ChatFeedbackGatewayImpl,
    private val text: String,
) {

    suspend operator fun invoke(loginData: LoginData): Base64Data {
        val response = gateway.api.submitTextAudio(
            xToken = loginData.xToken,
            userId = loginData.userId,
            TextPronunciationRequestDto(text),
        )
        // A missing blob throws ConvertTextToSpeechException, so callers never receive empty
        // audio.
        val audioBlob = response.audioBlob ?: throw ConvertTextToSpeechException("Audio blob is null")
        return Base64Data(audioBlob)
    }
}
