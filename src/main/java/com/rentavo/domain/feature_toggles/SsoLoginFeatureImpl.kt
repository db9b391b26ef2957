package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetDeviceConfigUseCase

class SsoLoginFeatureImpl(
    private val useCase: GetDeviceConfigUseCase
) : ISSOLoginFeature {
    /**
     * Each call re-runs the device config use case, so the answer is not fixed at construction.
     */
    override suspend fun isEnabled(): Boolean {
        // Device config via getOrDefault; re-read per call, nothing stored here.
        return useCase.getOrDefault(true).ssoLoginEnabled
    }
}
