package com.rentavo.app.di

import com.rentavo.domain.feature_toggles.IBaseEndpointFeature

/**
 * Suspending fetch from the feature toggles, used while building the network client.
 */
internal class ClientTogglesFetch(
    private val toggles: IBaseEndpointFeature,
) {
    /**
     * Suspends until the fetch ends; errors from getBaseUrl are not caught here.
     */
    suspend operator fun invoke(): String? = toggles.getBaseUrl()
}
