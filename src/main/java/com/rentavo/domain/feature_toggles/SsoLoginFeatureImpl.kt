package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import unnamed.ToggleOverrideStore

class SsoLoginFeatureImpl(
    private val useCase: GetDeviceConfigUseCase,
    private val primary: ToggleOverrideStore,
) : ISSOLoginFeature {
    /**
     * The feature toggles screen's "sso-login" switch when it is set, else the device config;
     * each call reads both again, so the answer is not fixed at construction.
     */
    override suspend fun isEnabled(): Boolean {
        return primary.isEnabled("sso-login") ?: useCase.getOrDefault(true).ssoLoginEnabled
    }
}
