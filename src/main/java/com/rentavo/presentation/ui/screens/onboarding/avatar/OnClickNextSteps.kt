/*
 * Calls updateProfilePicture, then navigateToNext; if the update throws, navigation never runs.
 */
package com.rentavo.presentation.ui.screens.onboarding.avatar

internal suspend fun OnboardingAvatarViewModel.onClickNextSteps() {
  updateProfilePicture()
  navigateToNext()
}
