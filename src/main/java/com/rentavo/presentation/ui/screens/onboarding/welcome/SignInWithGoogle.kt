/*
 * Logs in with the token from a completed Google sign-in, hands any failure to handleSignInError,
 * and on success navigates according to whether the user is returning, then returns the login
 * result to the caller.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome

import com.rentavo.app.R
import unnamed.GoogleSignInCompleted
import unnamed.NavigateToDestination
import unnamed.WelcomeIntent

internal suspend fun WelcomeViewModel.signInWithGoogle(intent: WelcomeIntent): Result<Boolean> =
    (intent as GoogleSignInCompleted)
        .token
        .let { token ->
            authRepository.loginWithGoogle(token)
                .also { result ->
                    result.exceptionOrNull()?.let { error -> handleSignInError(error) }
                    // A true result goes to the main host, and false goes into the onboarding
                    // graph.
                    result.onSuccess { isReturningUser ->
                        if (isReturningUser) {
                            navigate(NavigateToDestination(R.id.toMainHostFragment), null)
                        } else {
                            navigate(NavigateToDestination(R.id.navOnboardingGraph), null)
                        }
                    }
                }
        }
