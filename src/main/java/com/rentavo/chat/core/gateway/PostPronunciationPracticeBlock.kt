/*
 * Sends a recorded audio file for pronunciation scoring outside any lesson and returns the API's
 * PronunciationDto as received.
 */
package com.rentavo.chat.core.gateway

import com.rentavo.app.Base64FileStore
import unnamed.AudioPath
import unnamed.LoginData
import unnamed.PronunciationDto
import unnamed.PronunciationPracticeRequest

internal class PostPronunciationPracticeBlock(
    private val gateway: ChatFeedbackGatewayImpl,
    private val audio: AudioPath,
    private val sessionId: String,
) {

    suspend operator fun invoke(loginData: LoginData): PronunciationDto {
        // The cast requires the gateway's serializer to be a Base64FileStore.
        val audioBase64 = (gateway.serializer as Base64FileStore).readBase64File(audio.path)
        return gateway.api.getPronunciationFeedback(
            xToken = loginData.xToken,
            userId = loginData.userId,
            request = PronunciationPracticeRequest(
                text = sessionId,
                audioBlob = audioBase64,
            ),
        )
    }
}
