package com.rentavo.presentation.ui.screens.onboarding.initial

import initialscreen.InitialViewModel
import tracking.GoogleLoginStarted

/**
 * The start event is logged first, so it is recorded even if login throws.
 */
internal suspend fun InitialViewModel.loginWithIdToken(idToken: String): Boolean {
    analytics.logEvent(GoogleLoginStarted, null)
    return transitionGateway.authGateway.loginWithGoogle(idToken)
}
