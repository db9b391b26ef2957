package com.rentavo.presentation.ui.screens.authorization.login

import com.rentavo.domain.feature_toggles.SsoLoginFeatureImpl
import kotlinx.coroutines.flow.update

internal suspend fun LoginViewModel.updateSsoVisibility() {
    // featureToggles must be an SsoLoginFeatureImpl here, or the cast throws.
    val ssoVisible = (featureToggles as SsoLoginFeatureImpl).isEnabled()
    stateFlow.update { state ->
        state.copy(
            isSsoButtonVisible = ssoVisible,
        )
    }
}
