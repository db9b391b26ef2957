package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase

class ParentalConsentFeatureImpl(
    private val useCase: GetUserConfigUseCase
) : IParentalConsentFeature {
    override suspend fun isEnabled(): Boolean {
        // No caching here: each check invokes the use case again.
        return useCase(true).enableParentalConsent
    }
}
