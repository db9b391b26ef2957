package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetDeviceConfigUseCase

class MlAvatarFeatureImpl(
    private val useCase: GetDeviceConfigUseCase
) {
    suspend fun isEnabled(): Boolean {
        // Uses GetDeviceConfigUseCase.getOrDefault, unlike the user-config toggles, and re-reads
        // on each call.
        return useCase.getOrDefault(true).mlAvatarEnabled
    }
}
