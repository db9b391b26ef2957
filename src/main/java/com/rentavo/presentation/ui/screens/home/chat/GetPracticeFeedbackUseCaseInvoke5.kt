/*
 * Calls the practice feedback use case with a null lesson id and message.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal suspend fun GetPracticeFeedbackUseCase.invokePhraseResult(): Result<Any?> =
    invoke(lessonId = null, message = null)
