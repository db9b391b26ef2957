/*
 * Serves the auth-state-observing toggle, whose value comes from the enableAuthStateObserving
 * field of the device config.
 */
package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import unnamed.DefaultSingleton
import unnamed.ToggleOverrideStore

class FeatureToggleStore(
    val primary: ToggleOverrideStore,
    val usecase: GetDeviceConfigUseCase,
    gj: DefaultSingleton
) : IAuthStateObservingFeature {

    override suspend fun isEnabled(): Boolean {
        // Reads the config on every call, returning whatever getOrDefault(true) yields for that
        // field.
        val defaultValue: suspend () -> Boolean = { usecase.getOrDefault(true).enableAuthStateObserving }
        return defaultValue()
    }
}
