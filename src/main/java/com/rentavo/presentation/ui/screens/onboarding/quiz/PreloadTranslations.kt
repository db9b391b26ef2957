/*
 * Requests a translation of every text in the column in order, ignoring the returned values.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import unnamed.ChatMessageContent

public suspend fun QuizViewModel.preloadTranslations(content: ChatMessageContent.Column) {
    content.texts.forEach { text ->
        translateTextUseCase.translateText(text.text, null)
    }
}
