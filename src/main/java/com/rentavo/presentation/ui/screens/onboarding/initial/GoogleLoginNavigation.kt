/*
 * Picks where to go after Google login: the main host screen when isLoggedIn is true, otherwise
 * the onboarding graph.
 */
package com.rentavo.presentation.ui.screens.onboarding.initial

internal suspend fun InitialViewModel.navigateAfterGoogleLogin(isLoggedIn: Boolean) {
    val direction = if (isLoggedIn) {
        InitialFragmentDirections.toMainHostFragment()
    } else {
        InitialFragmentDirections.navOnboardingGraph()
    }
    navigate(direction, null)
}
