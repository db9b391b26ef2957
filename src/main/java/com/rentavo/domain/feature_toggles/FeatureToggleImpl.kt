/*
 * Answers the audio-recording and device-region toggle queries. Most answers come from a user
 * config fetched fresh with forceRefresh = true on every call, reading one field from it. A few
 * answers are fixed in code. Both public constructors lead into the private one, which keeps a
 * single untyped source object that the config-backed methods cast back to the use case.
 */
package com.rentavo.domain.feature_toggles

import com.rentavo.domain.usecase.GetUserConfigUseCase
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import unnamed.ByteSize
import unnamed.DefaultSingleton as PreferencesStore
import unnamed.ToggleOverrideStore

class FeatureToggleImpl private constructor(
    private val overrideStore: ToggleOverrideStore,
    private val source: Any
) : IAudioRecordingFeature, IDeviceRegionFeature {

    constructor(
        overrideStore: ToggleOverrideStore,
        preferences: PreferencesStore,
        featureFlagUseCase: GetUserConfigUseCase
    ) : this(overrideStore, featureFlagUseCase)

    /**
     * Stores the preferences object as the source in place of a use case.
     */
    constructor(
        overrideStore: ToggleOverrideStore,
        preferences: PreferencesStore
    ) : this(overrideStore, preferences as Any)

    // Only available when created through the three-argument constructor.
    internal val featureFlagUseCase: GetUserConfigUseCase
        get() = source as GetUserConfigUseCase

    override suspend fun getSpeechDebounce() = 500.milliseconds
    /**
     * The seconds value is scaled to whole milliseconds and truncated by toInt, so 1.5 gives 1500
     * ms and 0.0004 gives 0 ms.
     */
    override suspend fun getSilenceThreshold(): Duration =
        (featureFlagUseCase(forceRefresh = true).soundClassifierConfigs.silenceThresholdSeconds * 1000).toInt().milliseconds

    /**
     * The value is scaled to a percentage and clamped. For example, 0.42 gives 42, 1.3 gives 130
     * which becomes 100, and any negative value becomes 0.
     */
    override suspend fun getVolumeSilenceThreshold(): Int =
        (featureFlagUseCase(forceRefresh = true).soundClassifierConfigs.volumeThreshold * 100).toInt().coerceIn(0, 100)

    override suspend fun getVadEngineImplementation(): IAudioRecordingFeature.VadEngineImplementation =
        IAudioRecordingFeature.VadEngineImplementation.DEFAULT

    /**
     * Values below 1, such as 0 or negatives, fall back to 1, so callers always get at least 1.
     */
    override suspend fun getEnergyBasedVadMinRmsThreshold(): Int =
        featureFlagUseCase(forceRefresh = true).energyBasedVadMinRmsThreshold.takeIf { it >= 1 } ?: 1

    override suspend fun getMinRecordingSizeBytes(): ByteSize =
        featureFlagUseCase(forceRefresh = true).minimumCompressedRecordingSize

    override suspend fun isRealtimeLeadingSilenceTrimEnabled(): Boolean =
        featureFlagUseCase(forceRefresh = true).enableHandsFreeRollingBuffer

    override suspend fun getRealtimeLeadingSilenceTrimBufferDuration(): Duration =
        featureFlagUseCase(forceRefresh = true).leadingSilenceTrimBufferDuration
    
    /**
     * The region override and isEnabled are fixed in code and never consult the config.
     */
    override suspend fun getRegionOverride(): String? = null

    override suspend fun isEnabled(): Boolean = false

    override suspend fun isBluetoothMicAutoRoutingEnabled(): Boolean =
        featureFlagUseCase(forceRefresh = true).enableBluetoothMicAutoRouting
}
