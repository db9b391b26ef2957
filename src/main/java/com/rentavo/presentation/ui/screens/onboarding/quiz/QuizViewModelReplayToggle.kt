/*
 * Plays the given card's message at normal speed via runForCard.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import unnamed.MessageCardUi

internal suspend fun QuizViewModel.onReplayToggle(item: MessageCardUi) {
    runForCard(item) {
        playMessage(it, PlaybackMode.Playing)
    }
}
