package com.rentavo.presentation.ui.screens.onboarding.avatar

/**
 * Initialisation failures are only passed to reportError; nothing is rethrown here.
 */
internal fun OnboardingAvatarViewModel.initialiseErrorHandler(e: Throwable): Unit = reportError(e)
