package com.rentavo.domain.feature_toggles

import com.rentavo.domain.feature_toggles.IMlAvatarFeature.Mode
import com.rentavo.domain.usecase.GetDeviceConfigUseCase

class MlAvatarFeatureImpl(
    private val useCase: GetDeviceConfigUseCase
) : IMlAvatarFeature {
    override suspend fun isEnabled(): Boolean {
        // Uses GetDeviceConfigUseCase.getOrDefault, unlike the user-config toggles, and re-reads
        // on each call.
        return useCase.getOrDefault(true).isMlAvatarEnabled
    }

	/**
	 * Always Normal, regardless of isEnabled or the device config; this method never calls the
	 * use case and never suspends.
	 */
	override suspend fun mode(): Mode = Mode.Normal
}
