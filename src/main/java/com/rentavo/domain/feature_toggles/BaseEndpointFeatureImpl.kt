package com.rentavo.domain.feature_toggles

import unnamed.DefaultSingleton
import unnamed.ToggleOverrideStore

/**
 * Base URL for API.
 */
class BaseEndpointFeatureImpl(
    val primary: ToggleOverrideStore,
    gj: DefaultSingleton
) : IBaseEndpointFeature {

    /**
     * Always returns this fixed URL and never null, even though the type allows null.
     */
    override suspend fun getBaseUrl(): String? = "https://application.service.example/2.1/"
}
