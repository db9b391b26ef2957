/*
 * Builds recording configuration from audio feature toggles: a fixed output location and format,
 * plus speech-detection settings. Toggle durations and sizes are converted to whole bytes or
 * milliseconds. Toggles are read again on every call, so results follow the current toggle values.
 * Post-record leading silence trimming is always off.
 */
package com.rentavo.app.audio

import com.rentavo.audio.recording.RecordingOrigin
import com.rentavo.audio.recording.VadEngineImplementation
import com.rentavo.domain.entities.AudioMimeType
import com.rentavo.domain.feature_toggles.IAudioRecordingFeature
import unnamed.AudioOutputConfig
import unnamed.SpeechDetectionConfig

class RecordingSettingsProviderImpl internal constructor(
    private val featureToggles: IAudioRecordingFeature
) {
    /**
     * Only the minimum file size comes from toggles. The directory, base name, M4A extension and
     * DEFAULT origin are fixed, so every call targets the same directory and file name.
     */
    suspend fun outputConfig(): AudioOutputConfig {
        return AudioOutputConfig(
            fileExtension = AudioMimeType.M4A.extension,
            minFileSizeBytes = featureToggles.getMinRecordingSizeBytes().inWholeBytes,
            directory = "audio_records/chat/temp/",
            fileName = "user_record",
            origin = RecordingOrigin.DEFAULT,
        )
    }

    /**
     * endOfSpeechEnabled is passed straight through. Toggle durations are truncated to whole
     * milliseconds, so a 1.5 s debounce becomes 1500.
     */
    suspend fun speechConfig(endOfSpeechEnabled: Boolean): SpeechDetectionConfig {
        // SpeechDetectionConfig is Java, so its arguments go in its constructor's order.
        return SpeechDetectionConfig(
            /* speechDebounce = */ featureToggles.getSpeechDebounce().inWholeMilliseconds,
            /* endOfSpeechEnabled = */ endOfSpeechEnabled,
            /* silenceThreshold = */ featureToggles.getSilenceThreshold().inWholeMilliseconds,
            /* volumeSilenceThreshold = */ featureToggles.getVolumeSilenceThreshold(),
            /* vadEngine = */ when (featureToggles.getVadEngineImplementation()) {
                // Maps the toggle enum one to one onto the recording engine enum. This when is an
                // exhaustive expression, so a new toggle value will not compile until it is mapped
                // here.
                IAudioRecordingFeature.VadEngineImplementation.DEFAULT -> {
                    VadEngineImplementation.DEFAULT
                }

                IAudioRecordingFeature.VadEngineImplementation.SILERO -> {
                    VadEngineImplementation.SILERO
                }

                IAudioRecordingFeature.VadEngineImplementation.ENERGY_BASED -> {
                    VadEngineImplementation.ENERGY_BASED
                }

                IAudioRecordingFeature.VadEngineImplementation.STUB -> {
                    VadEngineImplementation.STUB
                }
            },
            /* energyBasedVadMinRmsThreshold = */ featureToggles.getEnergyBasedVadMinRmsThreshold(),
            /* realtimeLeadingSilenceTrimEnabled = */ featureToggles.isRealtimeLeadingSilenceTrimEnabled(),
            /* postRecordLeadingSilenceTrimEnabled = */ false,
            /* realtimeLeadingSilenceTrimBufferDuration = */
                featureToggles.getRealtimeLeadingSilenceTrimBufferDuration().inWholeMilliseconds,
            /* bluetoothMicAutoRoutingEnabled = */ featureToggles.isBluetoothMicAutoRoutingEnabled(),
        )
    }
}
