/*
 * Clears the SSO in-progress flag that beginSsoSignIn sets in state.
 */
package com.rentavo.presentation.ui.screens

import kotlinx.coroutines.flow.update

internal fun MainViewModel.endSsoSignIn() {
    state.update { current -> current.copy(isSsoSignInInProgress = false) }
}
