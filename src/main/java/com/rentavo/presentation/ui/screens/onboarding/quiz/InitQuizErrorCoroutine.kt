/*
 * Handles a failed quiz start: if its generation is still current, it marks the intro finished and
 * reports the error, while a stale generation does nothing.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import com.rentavo.presentation.ui.core.navdirections.reportError

internal class InitQuizErrorCoroutine(
    private val viewModel: QuizViewModel,
    private val generation: Int,
) {
    suspend operator fun invoke(cause: Throwable) {
        if (generation == viewModel.requestGeneration) {
            viewModel.introFinished.value = true
        }

        if (generation == viewModel.requestGeneration) {
            viewModel.reportError(cause)
        }
    }
}
