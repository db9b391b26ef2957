/*
 * Calls navigate with an argument-free navigation action built from a fixed action id.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import androidx.navigation.ActionOnlyNavDirections

// Action id of navOnboardingLevel.
internal suspend fun OnboardingLanguageViewModelImpl.navigateToOnboardingLevel() {
    navigate(ActionOnlyNavDirections(2131362387))
}
