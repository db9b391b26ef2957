/*
 * Decides whether the existing-user login flow is on by reading enableExistingUserLoginFlow from
 * the device config.
 */
package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import unnamed.DefaultSingleton
import unnamed.ToggleOverrideStore

class ExistingUserLoginFeatureImpl(
    val primary: ToggleOverrideStore,
    val usecase: GetDeviceConfigUseCase,
    gj: DefaultSingleton
) : IExistingUserLoginFeature {

    override suspend fun isEnabled(): Boolean {
        // The lambda runs at once, so each call reads the config again.
        val defaultValue: suspend () -> Boolean = { usecase.getOrDefault(true).enableExistingUserLoginFlow }
        return defaultValue()
    }
}
