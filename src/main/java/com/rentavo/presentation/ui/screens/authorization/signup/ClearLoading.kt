package com.rentavo.presentation.ui.screens.authorization.signup

import kotlinx.coroutines.flow.update

/**
 * Resets only isLoading; isGoogleLoading and isSsoLoading keep their values.
 */
internal fun SignupViewModel.clearLoading() {
    mutableState.update { it.copy(isLoading = false) }
}
