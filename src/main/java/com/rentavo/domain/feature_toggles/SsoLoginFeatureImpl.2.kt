package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import unnamed.AppDispatchers
import unnamed.DefaultSingleton
import unnamed.ISSOLoginFeature

class SsoLoginFeatureImpl(
    private val dispatcher: AppDispatchers,
    private val useCase: GetDeviceConfigUseCase,
    settings: DefaultSingleton,
) :
    ISSOLoginFeature {
    /**
     * Each call re-runs the device config use case, so the answer is not fixed at construction.
     */
    override suspend fun isEnabled(): Boolean {
        // Value taken from the device config
        val default: suspend () -> Boolean = { useCase().isSsoLoginEnabled }
        return default()
    }
}
