package unnamed

import kotlinx.serialization.Serializable

/** One word of an audio track with its timing. */
@Serializable
class TimedWordDto
