package unnamed

import com.rentavo.audio.recording.RecordingOrigin

/**
 * Recording event pairing the capture's health with its origin.
 */
data class AudioCaptured(
    val health: RecordingHealth,
    override val origin: RecordingOrigin,
) : RecordingEvent
