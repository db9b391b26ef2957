package com.rentavo.domain.feature_toggles

import com.rentavo.domain.feature_toggles.IMlAvatarFeature.Mode
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import unnamed.AppDispatchers
import unnamed.DefaultSingleton
import unnamed.IMlAvatarFeature

class MlAvatarFeatureImpl(
	private val dispatcher: AppDispatchers,
	private val useCase: GetDeviceConfigUseCase,
	private val settings: DefaultSingleton,
) : IMlAvatarFeature {
	override suspend fun isEnabled(): Boolean {
		// Value taken from the device config
		val default: suspend () -> Boolean = { useCase().isMlAvatarEnabled }
		return default()
	}

	/**
	 * Always Default, regardless of isEnabled or the device config; this method never calls the
	 * use case and never suspends.
	 */
	override suspend fun mode(): Mode = Mode.Default
}
