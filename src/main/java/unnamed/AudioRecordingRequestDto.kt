package unnamed

import kotlinx.serialization.Serializable

/** Body of the takeaway audio-recording calls. */
@Serializable
class AudioRecordingRequestDto
