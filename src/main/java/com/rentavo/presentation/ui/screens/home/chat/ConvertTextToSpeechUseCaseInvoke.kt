/*
 * Calls the text-to-speech use case with a null text and returns its Result.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal suspend fun ConvertTextToSpeechUseCase.invokeResult(): Result<Any?> =
    invoke(text = null)
