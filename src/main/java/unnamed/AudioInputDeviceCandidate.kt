/*
 * Pairs an Android audio device with an integer type and an input flag.
 */
package unnamed

import android.media.AudioDeviceInfo

internal data class AudioInputDeviceCandidate(
    @JvmField val device: AudioDeviceInfo,
    @JvmField val type: Int,
    @JvmField val isInput: Boolean,
)
