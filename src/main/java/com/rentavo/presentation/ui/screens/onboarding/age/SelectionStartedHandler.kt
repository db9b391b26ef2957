/*
 * Submits the tapped age at once, but only while minor restriction is off. Otherwise it returns
 * without submitting.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import com.rentavo.domain.entities.enums.OnboardingAge

class SelectionStartedHandler(private val viewModel: OnboardingAgeViewModel, private val age: OnboardingAge) {
    suspend operator fun invoke() {
        if (viewModel.shouldEnforceAgeRestrictionForMinors()) return
        viewModel.submitUserAge(age)
    }
}
