/*
 * Error path for challenge selection: it hands the throwable to showError.
 */
package com.rentavo.presentation.ui.screens.onboarding.challenge


internal fun OnboardingChallengeViewModelImpl.onSelectError(throwable: Throwable) {
    showError(throwable)
}
