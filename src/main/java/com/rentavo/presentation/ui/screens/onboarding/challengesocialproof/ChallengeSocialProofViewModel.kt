package com.rentavo.presentation.ui.screens.onboarding.challengesocialproof

import kotlinx.coroutines.flow.StateFlow
import unnamed.OnboardingChallengeData
import unnamed.OnboardingProgress

/**
 * The challenge social proof screen's view model as its fragment sees it: the progress, the
 * learner's chosen challenge (null until loaded), reloading it and moving on.
 */
interface ChallengeSocialProofViewModel {
    val progressState: StateFlow<OnboardingProgress?>

    val selectedFlow: StateFlow<OnboardingChallengeData?>

    fun updateProgressBar()

    fun onClickContinue()

    fun updateScreenData()
}
