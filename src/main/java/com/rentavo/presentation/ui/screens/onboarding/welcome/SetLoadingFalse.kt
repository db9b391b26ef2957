/*
 * Clears the isLoading flag in uiState, copying every other state field unchanged.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome

import kotlinx.coroutines.flow.update

internal suspend fun WelcomeViewModel.setLoadingFalse() {
    uiState.update { state ->
        state.copy(
            isLoading = false,
        )
    }
}
