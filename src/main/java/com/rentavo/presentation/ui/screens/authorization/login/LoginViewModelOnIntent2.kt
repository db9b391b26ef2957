/*
 * Sets isLoading to true in the login state, leaving other fields unchanged.
 */
package com.rentavo.presentation.ui.screens.authorization.login

import kotlinx.coroutines.flow.update

internal suspend fun LoginViewModel.onIntent2() {
    stateFlow.update { state ->
        state.copy(
            isLoading = true,
        )
    }
}
