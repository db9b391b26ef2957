package com.rentavo.presentation.ui.screens.onboarding.quiz

import unnamed.MessageCardUi

internal suspend fun QuizViewModel.onTranslateClick(card: MessageCardUi) {
    // The card's text opens the translation sheet.
    onTranslateClickMessage(card)
}
