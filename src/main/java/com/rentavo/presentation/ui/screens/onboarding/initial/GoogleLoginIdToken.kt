/*
 * Records a Google-login start event, then returns authGateway's Boolean result for the ID token,
 * rethrowing any failure.
 */
package com.rentavo.presentation.ui.screens.onboarding.initial

import unnamed.GoogleLoginStarted

internal suspend fun InitialViewModel.loginWithIdToken(idToken: String): Boolean {
    analytics.trackEvent(GoogleLoginStarted, null)
    return authGateway.loginWithGoogle(idToken).getOrThrow()
}
