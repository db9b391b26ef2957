/*
 * Fetches the avatar quiz from the onboarding gateway and returns its Result unchanged.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import com.rentavo.data.gateway.OnboardingGateway
import unnamed.AvatarQuiz

class GetAvatarQuizUseCase(
    private val gateway: OnboardingGateway,
) {
    suspend operator fun invoke(): Result<AvatarQuiz> = gateway.getAvatarQuiz()
}
