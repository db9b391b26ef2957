package com.rentavo.domain.feature_toggles

/**
 * The default comes from the enableAuthStateObserving field of the device config.
 */
internal suspend fun isEnabledDefault(store: FeatureToggleStore): Boolean =
    store.usecase.getOrDefault(true).enableAuthStateObserving
