package com.rentavo.presentation.ui.screens.onboarding.quiz

import unnamed.TranslateTextCard

public suspend fun QuizViewModel.onTranslateClick(card: TranslateTextCard) {
    // Only an onText handler is given, so translated text replaces the intro content.
    chatCardHandler(
        card = card,
        onText = { onTranslateClickMessage(it) },
    )
}
