package com.rentavo.domain.feature_toggles

/**
 * The default is read from the enableHandsFreeRollingBuffer field of the user config.
 */
internal suspend fun isRealtimeLeadingSilenceTrimEnabledDefault(store: IAudioRecordingFeature.Impl): Boolean =
    store.userConfigUseCase.getUserConfig(true).enableHandsFreeRollingBuffer
