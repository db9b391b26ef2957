package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase
import unnamed.ParentalConsentToggle

class ParentalConsentFeatureImpl(
    private val useCase: GetUserConfigUseCase
) : ParentalConsentToggle {
    override suspend fun isEnabled(): Boolean {
        // No caching here: each check invokes the use case again.
        return useCase(true).enableParentalConsent
    }

    /** While the toggle is on, the onboarding gets the step even where the configuration lacks it. */
    override suspend fun isStepForced(): Boolean = isEnabled()
}
