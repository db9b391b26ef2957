/*
 * Holds the splash screen for one second, asks the use case for the initial destination, and then
 * navigates to the matching splash direction.
 */
package com.rentavo.presentation.ui.screens.onboarding.splash

import com.rentavo.domain.entities.InitialNavDirections
import kotlinx.coroutines.delay
import splashscreen.SplashViewModel

internal suspend fun SplashViewModel.navigateNextScreen() {
    delay(1000L)

    // The when has no else branch, so each InitialNavDirections value needs its own case.
    val direction = when (getInitialNavDirectionsUseCase.execute()) {
        InitialNavDirections.ToInitialFragment -> {
            SplashFragmentDirections.actionActionClearBackToInitialFragment()
        }
        InitialNavDirections.ToOnboarding -> {
            // prepareNavigation runs before the direction is built, and only on the onboarding and
            // main-app paths, never on the initial-fragment path.
            navigationHelper.prepareNavigation()
            SplashFragmentDirections.navOnboardingGraph()
        }
        InitialNavDirections.ToMainApp -> {
            navigationHelper.prepareNavigation()
            SplashFragmentDirections.toMainHostFragment()
        }
    }

    navigate(direction)
}
