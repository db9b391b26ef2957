/*
 * Returns the enableHandsFreeRollingBuffer flag from feature flags fetched with true.
 */
package com.rentavo.domain.feature_toggles

internal suspend fun isRealtimeLeadingSilenceTrimEnabledDefault(store: FeatureToggleImpl): Boolean =
    store.featureFlagUseCase(true).enableHandsFreeRollingBuffer
