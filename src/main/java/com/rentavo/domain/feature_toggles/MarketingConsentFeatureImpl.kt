/*
 * Each isEnabled call invokes the user config use case with true and returns its
 * enableMarketingConsent flag.
 */
package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase

class MarketingConsentFeatureImpl(
    private val useCase: GetUserConfigUseCase
) : IMarketingConsentFeature {
    override suspend fun isEnabled(): Boolean {
        return useCase(true).enableMarketingConsent
    }
}
