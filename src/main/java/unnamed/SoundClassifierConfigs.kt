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
)
