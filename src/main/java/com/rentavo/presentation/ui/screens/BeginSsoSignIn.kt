/*
 * Flags an SSO sign-in as in progress in the view model state.
 */
package com.rentavo.presentation.ui.screens

import kotlinx.coroutines.flow.update

internal fun MainViewModel.beginSsoSignIn() {
    state.update { current -> current.copy(isSsoSignInInProgress = true) }
}
