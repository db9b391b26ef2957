/*
 * Sets the view model's initialised flag back to false.
 */
package com.rentavo.presentation.ui.screens.onboarding.avatar

internal fun OnboardingAvatarViewModel.clearInitialised() {
  initialised.set(false)
}
