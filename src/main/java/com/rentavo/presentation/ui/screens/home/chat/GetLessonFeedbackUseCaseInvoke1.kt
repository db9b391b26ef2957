/*
 * Calls the lesson feedback use case with every argument null except forceRefresh, which is false.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal suspend fun GetLessonFeedbackUseCase.invokeFeedbackResult(): Result<Any?> =
    invoke(
        lessonId = null,
        request = null,
        type = null,
        forceRefresh = false,
        null,
    )
