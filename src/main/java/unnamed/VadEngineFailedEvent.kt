package unnamed

import com.rentavo.audio.recording.RecordingEvent
import com.rentavo.audio.recording.RecordingOrigin

/** The Silero VAD could not be built, so the energy-based one is used. */
data class VadEngineFailedEvent(override val origin: RecordingOrigin) : RecordingEvent
