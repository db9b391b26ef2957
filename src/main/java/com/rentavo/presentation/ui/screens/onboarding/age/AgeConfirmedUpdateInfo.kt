/*
 * Builds the transform given to updateOnboardingInfo, which copies the onboarding info with
 * ageRange set to the age's type and keeps every other field.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import com.rentavo.domain.entities.enums.OnboardingAge
import unnamed.OnboardingInfoEntity

class AgeConfirmedUpdateInfo(private val age: OnboardingAge) {
    suspend operator fun invoke(model: OnboardingInfoEntity): OnboardingInfoEntity =
        model.copy(ageRange = age.type)
}
