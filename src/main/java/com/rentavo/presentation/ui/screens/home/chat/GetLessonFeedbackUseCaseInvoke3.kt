/*
 * Calls the lesson feedback use case with a null lesson id.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal suspend fun GetLessonFeedbackUseCase.invokeLoadResult(): Result<Any?> =
    invoke(lessonId = null)
