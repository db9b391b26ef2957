/*
 * Sets loading, runs a throwing block, then navigates to the main host on success or shows an
 * untitled, non-retry error on failure.
 */
package com.rentavo.presentation.ui.screens.authorization.signup

import com.rentavo.app.R
import kotlinx.coroutines.flow.update

internal fun SignupViewModel.setUpDevAccount(): Result<Unit> {
    mutableState.update { it.copy(isLoading = true) }
    // runCatching captures the thrown exception as a failed Result, which onFailure handles before
    // the result is returned.
    return runCatching<Unit> {
        throw UnsupportedOperationException("Dev account setup is debug-only")
    }.onSuccess {
        navigate(
            com.rentavo.presentation.ui.core
                .NavigateToDestination(R.id.toMainHostFragment),
        )
    }.onFailure { exception ->
        showErrorMessage(
            title = "",
            rootCause = exception,
            doOnRetry = false,
        )
    }
}
