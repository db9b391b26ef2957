/*
 * Logs two analytics events for the Google sign-up tap, then asks the screen to start Google
 * sign-in.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome

import com.rentavo.analytics.AnalyticsEvent.SignUpScreenButton.SignUpMethod
import unnamed.EventWrapper
import unnamed.GoogleSignInRequested
import unnamed.GoogleSignUpButtonTapped
import unnamed.SignUpMethodSelected

internal suspend fun WelcomeViewModel.trackGoogleSignUpClicked() {
    analytics.trackEvent(GoogleSignUpButtonTapped, null)
    analytics.trackEvent(
        SignUpMethodSelected(
            SignUpMethod.google,
        ),
        null,
    )
    // The request is emitted only after both events are tracked.
    uiActions.emit(
        EventWrapper(GoogleSignInRequested),
    )
}
