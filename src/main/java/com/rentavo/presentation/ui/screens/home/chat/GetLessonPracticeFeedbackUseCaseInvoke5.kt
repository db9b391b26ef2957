/*
 * Calls the lesson practice feedback use case by named arguments: version 0, null lesson id and
 * suggestion flags, no refresh.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal suspend fun GetLessonPracticeFeedbackUseCase.invokeLessonPracticeResult(): Result<Any?> =
    invoke(
        version = 0,
        lessonId = null,
        showGrammarSuggestion = null,
        showLexicoSuggestion = null,
        forceRefresh = false,
    )
