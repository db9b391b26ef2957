/*
 * Transform given to updateOnboardingInfo, which returns the onboarding info with ageRange set
 * from the age's type.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import com.rentavo.domain.entities.enums.OnboardingAge
import unnamed.OnboardingInfoEntity

class SubmitUserAgeUpdateInfo(private val age: OnboardingAge) {
    suspend operator fun invoke(model: OnboardingInfoEntity): OnboardingInfoEntity =
        model.copy(ageRange = age.type)
}
