package com.rentavo.presentation.ui.screens.onboarding.reason

internal suspend fun OnboardingReasonViewModel.onNextButtonClickedSave() {
    loading.value = false
    // Persists the currently selected goal ids before the screen moves on.
    userManager.saveOnboardingReason(userGoals = getSelectedGoalIds(), 0)
}
