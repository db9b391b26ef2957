package com.rentavo.presentation.ui.screens.authorization.signup

import kotlinx.coroutines.flow.update

/**
 * Resets only isLoading, leaving isGoogleLoading and isSsoLoading as they are.
 */
internal fun SignupViewModel.clearLoadingOnCancel() {
    mutableState.update { it.copy(isLoading = false) }
}
