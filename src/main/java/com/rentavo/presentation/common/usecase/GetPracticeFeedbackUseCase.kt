/*
 * Requests practice feedback from the gateway. Invoke takes rawTranscription first, but the
 * gateway call receives chatId first.
 */
package com.rentavo.presentation.common.usecase

import unnamed.AudioFile

internal class GetPracticeFeedbackUseCase(
    private val chatPracticeFeedbackGateway: ChatPracticeFeedbackGateway,
) {
    @Throws(Exception::class)
    suspend operator fun invoke(
        rawTranscription: AudioFile,
        chatId: String,
    ): Result<Any?> =
        chatPracticeFeedbackGateway.getPracticeFeedback(
            chatId,
            rawTranscription,
        )
}
