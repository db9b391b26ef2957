package com.rentavo.presentation.ui.screens.onboarding.quiz

import com.rentavo.presentation.ui.core.navdirections.reportError

internal class InitQuizErrorCoroutine(
    private val viewModel: QuizViewModel,
    private val requestedIndex: Int,
) {
    /**
     * Errors from a superseded request generation are ignored entirely.
     */
    suspend operator fun invoke(cause: Throwable) {
        if (requestedIndex == viewModel.requestGeneration) {
            viewModel.introFinished.value = true
        }

        if (requestedIndex == viewModel.requestGeneration) {
            viewModel.reportError(cause)
        }
    }
}
