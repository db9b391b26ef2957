/*
 * Runs a login attempt: logs the click, may hand off to SSO, then authenticates with the email and
 * password read once from the current state. Success navigates to the main host or the onboarding
 * graph, depending on isOnboarded; failure logs its details and stores field errors.
 */
package com.rentavo.presentation.ui.screens.authorization.login

import com.rentavo.app.R
import kotlinx.coroutines.flow.update
import unnamed.AuthCancelled
import unnamed.AuthFail
import unnamed.AuthSuccess
import unnamed.NavigationAction
import unnamed.UiEvent
import unnamed.errorDetailsOf

internal suspend fun LoginViewModel.onIntentLogin() {
    analytics.trackEvent(UiEvent.AuthEvent.LoginClickedEvent, null)
    val currentState = stateFlow.value

    val email = currentState.email
    // A true result from redirectedToSso ends the attempt before any password login.
    if (redirectedToSso(email)) return

    val result = authUseCase.login(email, currentState.password)

    when (result) {
        is AuthSuccess -> if (result.isOnboarded) {
            navigate(NavigationAction(R.id.toMainHostFragment), null)
        } else {
            navigate(NavigationAction(R.id.navOnboardingGraph), null)
        }
        // Cancellation leaves state and navigation untouched.
        AuthCancelled -> {}
        is AuthFail -> {
            val error = result.error
            val details = errorDetailsOf(error)
            analytics.trackEvent(
                UiEvent.AuthEvent.LoginFailedEvent(details.errorName, details.errorCode, details.errorMessage, details.errorDomain),
                null,
            )
            // Both fields are replaced, so a null here clears an error left from an earlier
            // attempt.
            stateFlow.update { state ->
                state.copy(
                    emailError = result.emailError,
                    passwordError = result.passwordError,
                )
            }
            // Without a field error, the failure is shown as a general error
            if (result.passwordError == null && result.emailError == null) {
                showError(result.message ?: "", error, true)
            }
        }
    }
}
