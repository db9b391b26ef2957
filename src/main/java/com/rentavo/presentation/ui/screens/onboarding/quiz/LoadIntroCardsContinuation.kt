/*
 * Loads intro cards from the view model using generation zero.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

internal class LoadIntroCardsContinuation(
    private val viewModel: QuizViewModel,
) {
    suspend operator fun invoke(): List<unnamed.MessageCardUi>? = viewModel.loadIntroCards(0)
}
