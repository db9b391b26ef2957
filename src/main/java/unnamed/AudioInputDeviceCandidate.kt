package unnamed

import android.media.AudioDeviceInfo

/**
 * Equality compares device together with the separately stored type and isInput.
 */
internal data class AudioInputDeviceCandidate(
    val device: AudioDeviceInfo,
    val type: Int,
    val isInput: Boolean,
)
