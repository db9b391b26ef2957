package com.rentavo.presentation.ui.screens.onboarding.quiz

import unnamed.ChatMessageContent

@Suppress("RedundantSuspendModifier")
internal suspend fun QuizViewModel.onTranslateClickMessage(card: ChatMessageContent) {
    // Clears the in-progress flag before the translated text is shown.
    setTranslationInProgress(false)
    introContent.value = card.text
}
