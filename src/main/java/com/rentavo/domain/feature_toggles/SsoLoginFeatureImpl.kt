package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetDeviceConfigUseCase

class SsoLoginFeatureImpl(
    private val useCase: GetDeviceConfigUseCase
) {
    suspend fun isEnabled(): Boolean {
        // Device config via getOrDefault; re-read per call, nothing stored here.
        return useCase.getOrDefault(true).ssoLoginEnabled
    }
}
