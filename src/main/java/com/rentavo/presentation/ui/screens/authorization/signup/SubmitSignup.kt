package com.rentavo.presentation.ui.screens.authorization.signup

import com.rentavo.app.R
import unnamed.AuthFail
import unnamed.AuthSuccess
import unnamed.UiEvent2
import kotlinx.coroutines.flow.update

internal suspend fun SignupViewModel.submitSignup() {
    analytics.trackEvent(UiEvent2.LoginClicked, null)
    // The Google and SSO flags are cleared so only the main spinner shows.
    mutableState.update { it.copy(isLoading = true, isGoogleLoading = false, isSsoLoading = false) }

    // Read after the update, so this snapshot already holds the new loading flags.
    val currentState = mutableState.value
    // When an SSO redirect takes over, signup is not attempted.
    if (redirectedToSso(currentState.email)) return

    val result = authUseCase.signUp(currentState.email, currentState.password)
    if (result is AuthSuccess) {
        if (result.isNewUser) {
            navigate(unnamed.NavigateToDestination(R.id.toMainHostFragment))
        } else {
            navigate(unnamed.NavigateToDestination(R.id.navOnboardingGraph))
        }
    } else if (result is AuthFail) {
        mutableState.update { it.copy(passwordError = result.passwordError) }
        // Field errors show inline, so the dialog appears only when neither field error is set.
        if (result.passwordError == null && result.emailError == null) {
            showErrorMessage(
                title = "",
                rootCause = result.rootCause,
                doOnRetry = false,
            )
        }
    }
}
