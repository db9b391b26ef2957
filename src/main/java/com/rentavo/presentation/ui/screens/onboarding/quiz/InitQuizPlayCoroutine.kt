/*
 * Plays the given intro cards through the view model, passing along the speech job it runs under.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import kotlinx.coroutines.Job
import unnamed.MessageCardUi

internal class InitQuizPlayCoroutine(
    private val viewModel: QuizViewModel,
    private val quizItems: List<MessageCardUi>,
) {
    suspend operator fun invoke(job: Job) {
        viewModel.playIntro(quizItems, job)
    }
}
