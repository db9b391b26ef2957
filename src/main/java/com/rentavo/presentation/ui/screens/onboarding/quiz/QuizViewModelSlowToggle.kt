/*
 * Plays the given card's message in slow mode via runForCard.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import unnamed.MessageCardUi

internal suspend fun QuizViewModel.onSlowToggle(item: MessageCardUi) {
    runForCard(item) {
        playMessage(it, PlaybackMode.PlayingSlow)
    }
}
