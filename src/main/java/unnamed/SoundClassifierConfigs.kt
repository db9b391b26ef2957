package unnamed

import kotlinx.serialization.Serializable

/**
 * The minimum volumes at which the sound classifier takes input as speech, for a Bluetooth
 * microphone and for the preferred one.
 */
@Serializable
data class SoundClassifierConfigs(
    val bluetoothMinVolumeThreshold: Float,
    val preferredMinVolumeThreshold: Float,
    /** Seconds of silence that end a recording (FeatureToggleImpl turns them into milliseconds). */
    val silenceThresholdSeconds: Float = 1.25f,
    /** The volume, as a fraction, under which input counts as silence. */
    val volumeThreshold: Float = 0.4f,
)
