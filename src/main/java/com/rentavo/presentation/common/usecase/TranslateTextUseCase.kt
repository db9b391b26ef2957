/*
 * Exposes the feedback gateway's text translation and native-language-code lookup. Both calls pass
 * straight through and return the gateway's Result without changing it.
 */
package com.rentavo.presentation.common.usecase

import com.rentavo.chat.core.gateway.ChatFeedbackGateway

internal class TranslateTextUseCase(
    private val lessonFeedbackGateway: ChatFeedbackGateway,
) {
    @Throws(Exception::class)
    suspend fun getNativeLanguageCode(): Result<String> =
        lessonFeedbackGateway.getNativeLanguageCode()

    @Throws(Exception::class)
    suspend operator fun invoke(
        text: String,
        targetLanguage: String,
    ): Result<String> =
        lessonFeedbackGateway.translateText(text, targetLanguage)
}
