/*
 * Posts a recorded pronunciation attempt within a lesson and returns the server's feedback. The
 * audio file is read as Base64 through the gateway's serializer and sent with the expected text
 * and the includeScore flag. A response without feedback throws FeedbackNPE.
 */
package com.rentavo.chat.core.gateway

import com.rentavo.app.Base64FileStore
import unnamed.AudioPath
import unnamed.LoginData
import unnamed.PronunciationDto
import unnamed.PronunciationPracticeBody

internal class PostLessonPronunciationPracticeBlock(
    private val gateway: ChatFeedbackGatewayImpl,
    private val audioPath: AudioPath,
    private val sessionId: String,
    private val attempt: Int,
    private val text: String,
    private val includeScore: Boolean,
) {

    suspend operator fun invoke(loginData: LoginData): PronunciationDto {
        // The cast throws ClassCastException unless the gateway's serializer is a Base64FileStore.
        val audioBase64 = (gateway.serializer as Base64FileStore)
            .readBase64File(audioPath.path)
        val response = gateway.api.practicePronunciation(
            xToken = loginData.xToken,
            userId = loginData.userId,
            lessonUuid = sessionId,
            messageIndex = attempt.toString(),
            request = PronunciationPracticeBody(text, audioBase64, includeScore),
        )
        return response.feedback ?: throw FeedbackNPE("Feedback is null")
    }
}
