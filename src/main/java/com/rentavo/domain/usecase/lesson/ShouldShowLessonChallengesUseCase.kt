package com.rentavo.domain.usecase.lesson

import com.rentavo.domain.feature_toggles.ILessonGoalsFeature
import com.rentavo.presentation.HomeUseCaseImpl
import unnamed.HomeEntity

class ShouldShowLessonChallengesUseCase(
    val featureToggle: ILessonGoalsFeature,
    val homeUseCase: HomeUseCaseImpl,
) {
    suspend operator fun invoke(): Boolean {
        // A disabled toggle returns before home is loaded.
        if (!featureToggle.isEnabled()) {
            return false
        }
        // A failed getHome result becomes null instead of propagating.
        val home: HomeEntity? = homeUseCase.loadHome(false).getOrNull()
        // Shown when the home data is unavailable or does not have the flag set
        return home == null || !home.challengesCompleted
    }
}
