/*
 * Shows a message card's text by publishing it to the intro flow.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import unnamed.MessageCardUi

@Suppress("RedundantSuspendModifier")
internal suspend fun QuizViewModel.onTranslateClickMessage(card: MessageCardUi) {
    introFlow.value = card.text
}
