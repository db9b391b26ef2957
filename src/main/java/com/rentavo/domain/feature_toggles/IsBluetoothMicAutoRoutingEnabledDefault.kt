package com.rentavo.domain.feature_toggles

/**
 * The default comes from the enableBluetoothMicAutoRouting field of the user config.
 */
internal suspend fun isBluetoothMicAutoRoutingEnabledDefault(store: IAudioRecordingFeature.Impl): Boolean =
    store.userConfigUseCase.getUserConfig(true).enableBluetoothMicAutoRouting
