package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase
import unnamed.AppDispatchers
import unnamed.DefaultSingleton

class MarketingConsentFeatureImpl(
    private val dispatcher: AppDispatchers,
    settings: DefaultSingleton,
    private val useCase: GetUserConfigUseCase,
) :
    IMarketingConsentFeature {
    /**
     * Each call re-runs the use case; no result is kept, so callers see its latest value.
     */
    override suspend fun isEnabled(): Boolean {
        // Value taken from the user config
        val default: suspend () -> Boolean = { useCase().isMarketingConsentEnabled }
        return default()
    }
}
