/*
 * Asks the lesson practice feedback use case for a result with version 0, forceRefresh false, and
 * the lesson id and both suggestion flags null.
 */
package com.rentavo.presentation.ui.screens.home.chat

internal suspend fun GetLessonPracticeFeedbackUseCase.invokePracticeFetchResult(): Result<Any?> =
    invoke(
        lessonId = null,
        version = 0,
        forceRefresh = false,
        showGrammarSuggestion = null,
        showLexicoSuggestion = null,
    )
