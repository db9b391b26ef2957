/*
 * Copies the SSO login feature flag into uiState, so the SSO link is visible only while the
 * feature is enabled.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome

import kotlinx.coroutines.flow.update

internal suspend fun WelcomeViewModel.observeSsoLoginFeature() {
    ssoLoginFeature.isEnabled().let { isFeatureEnabled ->
        uiState.update { state ->
            state.copy(
                isSsoLinkVisible = isFeatureEnabled,
            )
        }
    }
}
