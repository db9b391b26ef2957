/*
 * Emits the feature toggle store's isEnabled result into the given collector, one value per
 * invocation.
 */
package com.rentavo.app

import kotlinx.coroutines.flow.FlowCollector

internal class BindUserToCrashlyticsCollector(
    private val holder: AppInitializer
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>
    ) {
        // Suspends until the downstream collector takes the value.
        collector.emit(
            holder.featureToggleStore.isEnabled()
        )
    }
}
