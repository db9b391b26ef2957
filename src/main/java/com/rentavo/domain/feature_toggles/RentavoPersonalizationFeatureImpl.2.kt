package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase
import unnamed.AppDispatchers
import unnamed.DefaultSingleton

class RentavoPersonalizationFeatureImpl(
    private val dispatcher: AppDispatchers,
    settings: DefaultSingleton,
    private val useCase: GetUserConfigUseCase,
) :
    IRentavoPersonalizationFeature {
    /**
     * Nothing is cached here, so every call runs the use case again and reflects its current
     * result.
     */
    override suspend fun isEnabled(): Boolean {
        // Value taken from the user config
        val default: suspend () -> Boolean = { useCase().isRentavoPersonalizationEnabled }
        return default()
    }
}
