package com.rentavo.domain.feature_toggles

/**
 * The default comes from the authStateObservingEnabled field of the device config.
 */
internal suspend fun isEnabledDefault(store: IAuthStateObservingFeature.Impl): Boolean =
    store.useCase.getDeviceConfig(true).authStateObservingEnabled
