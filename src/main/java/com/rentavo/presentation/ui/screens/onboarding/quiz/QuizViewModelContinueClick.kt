/*
 * Navigates from the quiz to whatever step onboarding progress resolves next.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import com.rentavo.domain.OnboardingStep

internal suspend fun QuizViewModel.onContinueClick() {
    val nav = onboardingProgress.resolveNextNavDirection(OnboardingStep.QUIZ)
    navigate(nav, null)
}
