/*
 * Records a sign-up screen view, tagging its layout by whether the SSO login feature is enabled.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome

import com.rentavo.analytics.AnalyticsEvent.SignUpScreen.SignUpLayout
import unnamed.SignUpScreenShown

internal suspend fun WelcomeViewModel.trackSignUpScreenShown() {
    // The flag is read fresh here, not taken from uiState.
    val isSsoLoginFeatureEnabled = ssoLoginFeature.isEnabled()
    analytics.trackEvent(
        SignUpScreenShown(
            if (isSsoLoginFeatureEnabled) {
                SignUpLayout.WithSso
            } else {
                SignUpLayout.WithoutSso
            },
        ),
        null,
    )
}
