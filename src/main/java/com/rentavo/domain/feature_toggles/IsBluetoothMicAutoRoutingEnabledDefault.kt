/*
 * Returns enableBluetoothMicAutoRouting from the feature flags fetched with true.
 */
package com.rentavo.domain.feature_toggles

internal suspend fun isBluetoothMicAutoRoutingEnabledDefault(store: FeatureToggleImpl): Boolean =
    store.featureFlagUseCase(true).enableBluetoothMicAutoRouting
