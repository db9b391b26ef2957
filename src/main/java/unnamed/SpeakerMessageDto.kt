package unnamed

import kotlinx.serialization.Serializable

/** A lesson message of one speaker. */
@Serializable
class SpeakerMessageDto(val audioUrl: String)
