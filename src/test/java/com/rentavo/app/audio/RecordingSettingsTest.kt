/*
 * Checks that RecordingSettingsProviderImpl builds the speech detection and output configurations
 * from an IAudioRecordingFeature. A fixed toggle object supplies every value, and the test reads
 * them back through speechConfig and outputConfig inside runBlocking.
 */
package com.rentavo.app.audio

import com.rentavo.audio.recording.VadEngineImplementation
import com.rentavo.domain.feature_toggles.IAudioRecordingFeature
import kotlin.time.Duration
import kotlin.time.Duration.Companion.microseconds
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.ByteSize

/** The recorder's settings come from the audio recording toggles; leading silence is never trimmed after recording. */
class RecordingSettingsTest {
    /**
     * All values are fixed; the debounce alone is given in microseconds, so the test also covers
     * unit conversion.
     */
    private val toggles = object : IAudioRecordingFeature {
        // 1900 µs is 1.9 ms; the expected 1 below shows the conversion to milliseconds drops the
        // fraction rather than rounding up.
        override suspend fun getSpeechDebounce(): Duration = 1900.microseconds
        override suspend fun getSilenceThreshold(): Duration = 1500.milliseconds
        override suspend fun getVolumeSilenceThreshold() = 12
        override suspend fun getVadEngineImplementation() = IAudioRecordingFeature.VadEngineImplementation.ENERGY_BASED
        override suspend fun getEnergyBasedVadMinRmsThreshold() = 300
        override suspend fun getMinRecordingSizeBytes() = ByteSize(2048)
        override suspend fun isRealtimeLeadingSilenceTrimEnabled() = true
        override suspend fun getRealtimeLeadingSilenceTrimBufferDuration(): Duration = 250.milliseconds
        override suspend fun isBluetoothMicAutoRoutingEnabled() = false
    }

    @Test
    fun settingsFollowTheToggles() = runBlocking {
        val settings = RecordingSettingsProviderImpl(toggles)

        val speech = settings.speechConfig(endOfSpeechEnabled = true)
        assertEquals(1L, speech.speechDebounceMillis)
        assertEquals(1500L, speech.silenceThresholdMillis)
        assertEquals(VadEngineImplementation.ENERGY_BASED, speech.vadEngine)
        assertTrue(speech.endOfSpeechEnabled && speech.realtimeLeadingSilenceTrimEnabled)
        // Stays false even with realtime trimming enabled.
        assertFalse(speech.postRecordLeadingSilenceTrimEnabled)
        // The 250 ms buffer toggle comes out as a plain count of milliseconds.
        assertEquals(250L, speech.realtimeLeadingSilenceTrimBufferDuration)

        val output = settings.outputConfig()
        // ByteSize(2048) comes out as a plain Long count of bytes.
        assertEquals(2048L, output.minFileSizeBytes)
        // No toggle supplies the extension, so it comes from the provider itself.
        assertEquals(".m4a", output.fileExtension)
    }
}
