/*
 * Clears the loading flag by setting isLoading to false in the login state.
 */
package com.rentavo.presentation.ui.screens.authorization.login

import kotlinx.coroutines.flow.update

internal suspend fun LoginViewModel.onIntent9() {
    stateFlow.update { state ->
        state.copy(
            isLoading = false,
        )
    }
}
