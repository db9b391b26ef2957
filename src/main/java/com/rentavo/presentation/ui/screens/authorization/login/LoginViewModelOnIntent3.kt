/*
 * Sets isLoading back to false, leaving every other field of the login state unchanged.
 */
package com.rentavo.presentation.ui.screens.authorization.login

import kotlinx.coroutines.flow.update

internal suspend fun LoginViewModel.onIntent3() {
    stateFlow.update { state ->
        state.copy(
            isLoading = false,
        )
    }
}
