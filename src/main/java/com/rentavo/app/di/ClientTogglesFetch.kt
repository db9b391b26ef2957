package com.rentavo.app.di

import com.rentavo.domain.feature_toggles.FeatureToggles

/**
 * Suspending fetch from the feature toggles, used while building the network client.
 */
internal class ClientTogglesFetch(
    private val toggles: FeatureToggles,
) {
    /**
     * Suspends until the fetch ends; errors from fetchToggles are not caught here.
     */
    suspend operator fun invoke(): String = toggles.fetchToggles()
}
