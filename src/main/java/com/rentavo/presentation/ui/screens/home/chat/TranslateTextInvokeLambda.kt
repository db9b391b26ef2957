/*
 * Translates text into languageCode and returns chatGateway.translate's Result unchanged.
 */
package com.rentavo.presentation.ui.screens.home.chat

suspend fun TranslateTextUseCase.translateText(text: String, languageCode: String): Result<String> =
    chatGateway.translate(text, languageCode)
