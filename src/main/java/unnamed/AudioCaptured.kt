/*
 * Recording event that pairs a captured-audio health value with the recording origin it came from.
 */
package unnamed

import com.rentavo.audio.recording.RecordingEvent
import com.rentavo.audio.recording.RecordingOrigin

data class AudioCaptured(
    val health: RecordingAudioCaptured,
    override val origin: RecordingOrigin,
) : RecordingEvent
