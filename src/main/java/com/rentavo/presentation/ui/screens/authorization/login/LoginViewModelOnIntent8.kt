/*
 * Marks the login state as loading by setting isLoading to true.
 */
package com.rentavo.presentation.ui.screens.authorization.login

import kotlinx.coroutines.flow.update

internal suspend fun LoginViewModel.onIntent8() {
    stateFlow.update { state ->
        state.copy(
            isLoading = true,
        )
    }
}
