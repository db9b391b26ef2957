package com.rentavo.domain.feature_toggles

import unnamed.DefaultSingleton
import unnamed.ToggleOverrideStore

/**
 * Base URL for API: the `backend_base_url` setting.
 */
class BaseEndpointFeatureImpl(
    val primary: ToggleOverrideStore,
    gj: DefaultSingleton,
    private val baseUrl: String,
) : IBaseEndpointFeature {

    /**
     * Always returns the set URL and never null, even though the type allows null.
     */
    override suspend fun getBaseUrl(): String? = baseUrl
}
