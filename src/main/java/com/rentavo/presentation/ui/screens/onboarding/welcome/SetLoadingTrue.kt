/*
 * Sets the isLoading flag in uiState, copying the rest of the state unchanged.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome

import kotlinx.coroutines.flow.update

internal suspend fun WelcomeViewModel.setLoadingTrue() {
    uiState.update { state ->
        state.copy(
            isLoading = true,
        )
    }
}
