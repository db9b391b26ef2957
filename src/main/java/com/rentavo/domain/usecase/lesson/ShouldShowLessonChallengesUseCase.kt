package com.rentavo.domain.usecase.lesson

import com.rentavo.presentation.HomeUseCaseImpl
import unnamed.FlagPredicate
import unnamed.HomeEntity

class ShouldShowLessonChallengesUseCase(
    val featureToggle: FlagPredicate,
    val homeUseCase: HomeUseCaseImpl,
) {
    suspend operator fun invoke(): Boolean {
        // A disabled toggle returns before home is loaded.
        if (!featureToggle.isEnabled()) {
            return false
        }
        // A failed getHome result becomes null instead of propagating.
        val home: HomeEntity? = homeUseCase.getHome(false).getOrNull()
        // Shown when the home data is unavailable or does not have the flag set
        return home == null || !home.challengesCompleted
    }
}
