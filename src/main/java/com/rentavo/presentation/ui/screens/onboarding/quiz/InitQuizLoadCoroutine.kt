/*
 * Loads the intro cards for one request generation and, if that generation is still current,
 * queues the cards and then either resets an intro that has already started or launches playback
 * as a speech job.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import kotlinx.coroutines.job

internal class InitQuizLoadCoroutine(
    private val viewModel: QuizViewModel,
    private val generation: Int,
) {
    suspend operator fun invoke() {
        val quizItems = viewModel.loadIntroCards(generation)
        if (generation != viewModel.requestGeneration) return
        // Null cards end the intro without playing anything.
        if (quizItems == null) {
            viewModel.introFinished.value = true
            return
        }
        viewModel.queuedIntroCards = quizItems

        if (viewModel.hasStarted) {
            viewModel.resetIntro()
            return
        }
        viewModel.launchSpeech { InitQuizPlayCoroutine(viewModel, quizItems)(coroutineContext.job) }
    }
}
