package com.rentavo.presentation.ui.screens.onboarding.challenge

import com.rentavo.presentation.ui.core.navdirections.onError

/**
 * Sends selection failures to the shared onError handling.
 */
internal fun OnboardingChallengeViewModelImpl.onSelectError(throwable: Throwable) {
    onError(throwable)
}
