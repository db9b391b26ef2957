package unnamed

import kotlinx.serialization.Serializable

/** Result part of a fill-missing-words recording check. */
@Serializable
class TakeawayFillMissingAudioRecordingResultDto
