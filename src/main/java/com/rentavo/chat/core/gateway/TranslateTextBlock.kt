/*
 * Translates a text into the target language through the API and returns only the translation
 * string read from the response's data field.
 */
package com.rentavo.chat.core.gateway

import unnamed.LoginData
import unnamed.TranslateMessageRequestDto

internal class TranslateTextBlock(
    private val gateway: ChatFeedbackGatewayImpl,
    private val text: String,
    private val targetLanguage : String,
) {

    suspend operator fun invoke(loginData: LoginData): String {
        return gateway.api.translateMessage(
            xToken = loginData.xToken,
            userId = loginData.userId,
            TranslateMessageRequestDto(text, targetLanguage),
        )
            .data.translation
    }
}
